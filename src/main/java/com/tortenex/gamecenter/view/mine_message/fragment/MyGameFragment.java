/*
 * Shows the user's games as a horizontal pager, one item per page through a PagerSnapHelper, with
 * a MyGameFooterView indicator kept in step. setGames supplies the games and the footer's dot
 * count. Each computed snap target also moves the footer's current item. Tapping the content area
 * does nothing, and the close button finishes the host activity with a bottom slide animation.
 */
package com.tortenex.gamecenter.view.mine_message.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.MineGamesBean;
import com.tortenex.gamecenter.custom_view.MyGameFooterView;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.mine_message.adapter.MyGameAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyGameFragment extends BaseTitleFragment {


    @Bind(R.id.rv_game) RecyclerView rvGame;
    @Bind(R.id.footer_view) MyGameFooterView footerView;
    @Bind(R.id.iv_close) ImageView ivClose;
    @Bind(R.id.layout_content) ConstraintLayout layoutContent;

    private MyGameAdapter adapter;

    private LinearLayoutManager layoutManager;
    private PagerSnapHelper snapHelper;

    private List<MineGamesBean.GamesBean> games = new ArrayList<>();
    /**
     * Last value returned by findTargetSnapPosition, including -1 when no target was found.
     */
    private int currentPosition = 0;

    public static MyGameFragment newInstance(){
        return new MyGameFragment();
    }

    public MyGameFragment() {
        setTitle("我的游戏");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_game, container, false);
        ButterKnife.bind(this, view);
        initRecycler();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }



    private void initRecycler() {
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rvGame.setLayoutManager(layoutManager);
        adapter = new MyGameAdapter(context);
        rvGame.setAdapter(adapter);
        snapHelper = new PagerSnapHelper(){
            // limits a fling to at most one page from the current item
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                int targetPos = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                final View currentView = findSnapView(layoutManager);
                if(targetPos != -1 && currentView != null) {
                    int currentPos = layoutManager.getPosition(currentView);

                    int first = ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();
                    int last = ((LinearLayoutManager)layoutManager).findLastVisibleItemPosition();

                    // Example: with items 3 and 4 both partly visible, a forward fling where super
                    // picks 7 bases on first (3) and yields 4. A backward fling picking 0 bases on
                    // last (4) and yields 3. An equal target stays put.
                    currentPos = targetPos < currentPos ? last : (targetPos > currentPos ? first : currentPos);

                    targetPos = targetPos < currentPos ? currentPos - 1 : (targetPos > currentPos ? currentPos + 1 : currentPos);
                }
                currentPosition = targetPos;
                // The footer is set from within the snap calculation, so it gets the target before
                // scrolling ends, -1 included.
                footerView.setCurrentItem(currentPosition);
                return targetPos;
            }
        };
        snapHelper.attachToRecyclerView(rvGame);
    }

    public void setGames(List<MineGamesBean.GamesBean> games) {
        // A null or empty list is ignored, and the previous games stay shown.
        if(games == null || games.size() < 1) return;

        // games keeps its own copy of the elements while the adapter gets the caller's list. The
        // footer count comes from the copy.
        this.games.clear();
        this.games.addAll(games);

        adapter.setGames(games);
        footerView.setPointCount(this.games.size());
    }

    @OnClick({R.id.layout_content, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The registered listener makes layout_content clickable, so taps on it are consumed
            // without any action.
            case R.id.layout_content:
                break;
            case R.id.iv_close:
                context.finish();
                context.overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_bottom_out);
                break;
        }
    }
}
