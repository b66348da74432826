/*
 * Shows a grid of recommended games with a close button. onCreateView binds the views and sets up
 * a three-column grid whose adapter is filled only by setGames from outside. The close button
 * finishes the host activity with a bottom slide animation.
 */
package com.tortenex.gamecenter.view.mine_message.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.mine_message.adapter.MyGameEmptyAdapter;

import java.util.List;

public class MyGameEmptyFragment extends BaseTitleFragment {


    @Bind(R.id.rv_game) RecyclerView rvGame;
    @Bind(R.id.iv_close) ImageView ivClose;

    private MyGameEmptyAdapter adapter;

    public static MyGameEmptyFragment newInstance(){
        return new MyGameEmptyFragment();
    }

    public MyGameEmptyFragment() {
        setTitle("我的游戏推荐页");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_game_empty, container, false);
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
        // Both scroll checks return false, so the grid itself never scrolls.
        rvGame.setLayoutManager(new GridLayoutManager(context, 3){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new MyGameEmptyAdapter(context);
        rvGame.setAdapter(adapter);
    }

    /**
     * adapter is created in onCreateView, so this must be called after the view exists.
     */
    public void setGames(List<MineGamesBean.GamesBean> recommends) {
        adapter.setGames(recommends);
    }


    @OnClick({R.id.iv_close})
    public void onViewClicked() {
        // context is used as an activity here. The transition is set right after finish so the
        // closing uses the bottom animations.
        context.finish();
        context.overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_bottom_out);
    }
}
