/*
 * Shows a pull-to-refresh list of games that it fetches with NetService.getGameGrab, passing 1 as
 * the type argument. initView sets up the list and its listener, then asks for page 0. On success,
 * the response code is saved in page, and onLoadMore sends it back as the next page to fetch; a
 * code of -1 turns load-more off. loadType decides whether a result replaces the list or is added
 * to its end. On failure, the message is shown as a toast, the active spinner stops and an error
 * view appears whose retry reloads from page 0.
 */
package com.tortenex.gamecenter.view.gift.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameGrabBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.gift.adapter.NewGameListAdapter;

public class GameFragment extends BaseTitleFragment implements XRecyclerView.LoadingListener{
    private NewGameListAdapter gameAdapter;
    @Bind(R.id.rv_game_list)
    XRecyclerView rvGameList;
    /**
     * Next page for load-more: set from each successful response code, where -1 means there are no
     * more pages.
     */
    private int page=0;
    private LoadPageHelper stateHelper;
    public static GameFragment newInstance(){
        return new GameFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_list, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView(){
        // The helper switches the wrapped list between loading, error and content states; the load
        // callbacks call it.
        stateHelper=new LoadPageHelper(rvGameList);
        gameAdapter = new NewGameListAdapter(context);
        rvGameList.setAdapter(gameAdapter);
        rvGameList.setLayoutManager(new LinearLayoutManager(context));
        // Load-more stays off until a successful response reports a page code other than -1.
        rvGameList.setLoadingMoreEnabled(false);
        rvGameList.setPullRefreshEnabled(true);
        rvGameList.setLoadingListener(this);
        // The first request replaces the list, starting at page 0.
        loadGames(0,0);
        stateHelper.showLoading();
    }

    /**
     * The page parameter is the value sent to the server, not the field of the same name, which
     * only the success callback writes.
     */
    private void loadGames(final int loadType, final int page){
        NetService.getInstance(context).getGameGrab("", 1, page, new ResponseCallBack<GameGrabBean>() {
            @Override
            public void onSuccess(int code, GameGrabBean data) {
                stateHelper.hide();
                // The response code is the next page number: a code of 2 makes the next onLoadMore
                // request page 2, and -1 disables load-more.
                GameFragment.this.page = code;
                if (GameFragment.this.page == -1) {
                    rvGameList.setLoadingMoreEnabled(false);
                } else {
                    rvGameList.setLoadingMoreEnabled(true);
                }
                // loadType 0 replaces the list and ends the pull-refresh animation. Any other value
                // appends and ends the load-more footer.
                if (loadType == 0) {
                    gameAdapter.setGames(data.getGame_list());
                    rvGameList.refreshComplete();
                } else {
                    gameAdapter.addGames(data.getGame_list());
                    rvGameList.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(int code, String msg, Throwable t) {
                ToastUtils.showToast(context,msg);
                if (loadType == 0) {
                    rvGameList.refreshComplete();
                } else {
                    rvGameList.loadMoreComplete();
                }
                // Retry always reloads from page 0 in replace mode, even when the failed request
                // was a load-more.
                stateHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stateHelper.showLoading();
                        onRefresh();
                    }
                });
            }

            @Override
            public boolean isAlive() {
                // Reports the active flag inherited from the base fragment as the liveness of this
                // callback.
                return active;
            }
        });
    }

    @Override
    public void onRefresh() {
        loadGames(0,0);
    }

    @Override
    public void onLoadMore() {
        // Sends the page code from the last successful response.
        loadGames(1,page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets rvGameList back to null through the view binder.
        ButterKnife.unbind(this);
    }

}
