/*
 * Shows the current user's games in two groups, those that can be recycled and those that cannot,
 * fetched when the fragment is first lazily shown and again on refresh(), on error retry or when a
 * RecycleSuccessEvent is posted on the default EventBus. loadData lets only one request run at a
 * time, and calls made during a request are dropped rather than queued. A successful response is
 * flattened into one Items list: recyclable entries, then a bare Object used as a header marker,
 * then non-recyclable entries. When both groups are empty, the page instead shows recommended
 * games, and a click on one of them reaches onClick and opens its detail page.
 */
package com.tortenex.gamecenter.view.recycle.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.bean.RecycleGamesBean;
import com.tortenex.gamecenter.bean.event.RecycleSuccessEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.view.base.LazyFragment;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.recycle.binder.MatchesBeanBinder;
import com.tortenex.gamecenter.view.recycle.binder.NonMatchesBeanBinder;
import com.tortenex.gamecenter.view.recycle.binder.RecycleHeadBinder;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 账号回收
 */
public class GameRecycleFragment extends LazyFragment
        implements View.OnClickListener {
    /**
     * Bound by ButterKnife.bind in onCreateView and released by unbind in onDestroyView, so it is
     * only usable while the view exists.
     */
    @Bind(R.id.rv_recycle_games)
    RecyclerView rvRecycleGames;
    /**
     * The same list instance is handed to the adapter on every success, after being cleared and
     * refilled.
     */
    private Items items = new Items();
    private MultiTypeAdapter adapter;
    private LoadPageHelper stateHelper;
    /**
     * Set while a request is in flight; loadData returns at once when it is set, so a refresh or
     * event arriving then is lost.
     */
    private boolean loading = false;
    /**
     * Backs the empty view; onClick reads a view's tag as an index into this list.
     */
    private List<GameBean> recommendGames = new ArrayList<>();

    public GameRecycleFragment() {
        // Required empty public constructor
    }


    /**
     * The empty Bundle makes setArguments run, and the overridden setArguments is where the page
     * title is set.
     */
    public static GameRecycleFragment newInstance() {
        Bundle args = new Bundle();
        GameRecycleFragment fragment = new GameRecycleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void refresh(){
        loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        setTitle("账号回收");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_game_recycle, container, false);
        ButterKnife.bind(this, rootView);

        // Paired with the unregister in onDestroyView; registering the same subscriber twice would
        // make EventBus throw.
        EventBus.getDefault().register(this);

        initRecycler();
        return rootView;
    }

    @Override
    public void onDestroyView(){
        EventBus.getDefault().unregister(this);

        super.onDestroyView();

        ButterKnife.unbind(this);
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rvRecycleGames.setLayoutManager(manager);
        adapter = new MultiTypeAdapter();
        // Registering Object.class lets the bare new Object() marker put between the two groups be
        // drawn by RecycleHeadBinder.
        adapter.register(RecycleGamesBean.MatchesBean.class,new MatchesBeanBinder(context));
        adapter.register(Object.class,new RecycleHeadBinder());
        adapter.register(RecycleGamesBean.NonMatchesBean.class,new NonMatchesBeanBinder(context));
        rvRecycleGames.setAdapter(adapter);
        // stateHelper swaps the recycler for loading, error and empty views and back.
        stateHelper = new LoadPageHelper(rvRecycleGames);
    }

    @Override
    protected void onLazyLoad(View rootView) {
        // Only the first lazy load shows the loading view; later reloads keep the current page
        // until a result arrives.
        stateHelper.showLoading();
        loadData();
    }

    private void loadData() {
        if (loading) {
            return;
        }

        loading = true;
        NetService.getInstance(context).getRecycleGames(App.getUserInfo().getUid(), new ResponseCallBack<RecycleGamesBean>() {
            @Override
            public boolean isAlive() {
                return active;
            }

            @Override
            public void onSuccess(int code, RecycleGamesBean recycleGamesBeans) {
                loading = false;
                // Empty means a null response, or both can_arr and no_can_arr null or without
                // entries; e.g. can_arr empty and no_can_arr null shows the empty view, while one
                // entry in either shows content.
                if (recycleGamesBeans==null||((recycleGamesBeans.getCan_arr()==null||recycleGamesBeans.getCan_arr().size()<1)
                        &&(recycleGamesBeans.getNo_can_arr()==null||recycleGamesBeans.getNo_can_arr().size()<1))){
                    // Recommendations are replaced only when a recommend list arrives; otherwise
                    // the previous ones are shown again.
                    if(recycleGamesBeans!=null&&recycleGamesBeans.getRecommend_arr()!=null){
                        recommendGames.clear();
                        recommendGames.addAll(recycleGamesBeans.getRecommend_arr());
                    }

                    stateHelper.showRecycleEmpty(context, recommendGames, GameRecycleFragment.this);
                }else {
                    stateHelper.showContent();
                }

                // The list is rebuilt even in the empty case so no earlier entries stay in the
                // adapter.
                items.clear();
                if (recycleGamesBeans!=null&&recycleGamesBeans.getCan_arr()!=null){
                    items.addAll(recycleGamesBeans.getCan_arr());
                }

                if (recycleGamesBeans!=null&&recycleGamesBeans.getNo_can_arr()!=null){
                    // The marker is added whenever no_can_arr is non-null, even with no entries;
                    // e.g. 2 recyclable and 3 non-recyclable entries give 6 items: 2, marker, 3.
                    items.add(new Object());
                    items.addAll(recycleGamesBeans.getNo_can_arr());
                }
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String message, Throwable throwable) {
                // Clearing the flag before showing the error lets the retry below pass the guard
                // in loadData.
                loading = false;
                ToastUtils.showToast(context, message);
                stateHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadData();
                    }
                });
            }
        });

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_content:
                // The tag must be an Integer position into recommendGames; clicks on any other id
                // fall through the switch and do nothing.
                int pos = (int) view.getTag();
                GameBean gameBean = recommendGames.get(pos);
                Intent intent = NewGameDetailActivity.createIntent(context, gameBean.getGame_id());
                startActivity(intent);
                break;
        }
    }

    @Subscribe
    public void onRecycleSccuess(RecycleSuccessEvent recycleSuccessEvent){
        // Reloads after a recycle elsewhere succeeds; ignored if a request is already running.
        loadData();
    }
}
