/*
 * Shows a list of games from NetService.getNewGameList in a pull-to-refresh list. loadData and
 * pull-to-refresh load page 0 and replace the list, and load more fetches nextPage and appends to
 * it. loadNotices is the single path to the network: the loading flag drops overlapping requests,
 * and each callback ends the refresh or load-more spinner that matches its mode. The list must be
 * bound before any load starts.
 */
package com.tortenex.gamecenter.view.new_game;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.HomeNewBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.BaseLoginUpdateFragment;
import com.tortenex.gamecenter.view.new_game.adapter.NewGameAdapter;

public class NoticeFragment extends BaseLoginUpdateFragment implements XRecyclerView.LoadingListener {

    /**
     * True while a request is in flight; both callbacks clear it.
     */
    private boolean loading = false;

    /**
     * The page to request on load more, taken from the code of the last successful response; -1
     * turns load more off.
     */
    private int nextPage = 0;

    private LinearLayoutManager layoutManager;
    private NewGameAdapter adapter;
    private LoadPageHelper listStateHelper;

    @Bind(R.id.xrv_shelf)
    XRecyclerView xrvShelf;

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_) {
        super.setUserVisibleHint(isFragmentVisible_);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;

        rootView = inflater.inflate(R.layout.fragment_shelf, container, false);

        initViews(rootView);

        return rootView;
    }

    private void initViews(View view) {
        ButterKnife.bind(this, view);

        layoutManager = new LinearLayoutManager(getContext());
        xrvShelf.setLayoutManager(layoutManager);
        xrvShelf.setLoadingListener(this);
        // Load more starts off and is turned on only after a response returns a page other than
        // -1.
        xrvShelf.setLoadingMoreEnabled(false);
        xrvShelf.setPullRefreshEnabled(true);
        adapter = new NewGameAdapter(context, 1);
        xrvShelf.setAdapter(adapter);

        listStateHelper = new LoadPageHelper(xrvShelf);
    }

    /**
     * A method_mode of 0 means refresh, which replaces the data and ends the refresh spinner; 1
     * means load more, which appends and ends the load-more spinner. A call made while another
     * request runs only ends its own spinner. Example: pulling to refresh during a pending load
     * more calls refreshComplete and returns, and the load more finishes alone.
     */
    private void loadNotices(int page, final int method_mode) {
        if (loading) {
            if (method_mode == 0) {
                xrvShelf.refreshComplete();
            } else {
                xrvShelf.loadMoreComplete();
            }
            return;
        }

        loading = true;

        NetService.getInstance(context).getNewGameList(1, page, App.getUserInfo().getUid(), new ResponseCallBack<HomeNewBean>() {
            @Override
            public boolean isAlive() {
                // Reports the fragment's active flag to the callback.
                return active;
            }

            @Override
            public void onSuccess(int code_, HomeNewBean data) {
                loading = false;
                listStateHelper.hide();
                // The response code doubles as the next page number, with -1 marking the last
                // page. For example, a code of 2 enables load more, and the next onLoadMore asks
                // for page 2.
                nextPage = code_;
                if (-1 == nextPage) {
                    xrvShelf.setLoadingMoreEnabled(false);
                } else {
                    xrvShelf.setLoadingMoreEnabled(true);
                }

                if (method_mode == 0) {
                    xrvShelf.refreshComplete();
                    adapter.setData(data.getGameInfo());
                } else {
                    xrvShelf.loadMoreComplete();
                    adapter.addData(data.getGameInfo());
                }
            }

            @Override
            public void onFailure(int error_, String msg_, Throwable e) {
                loading = false;
                ToastUtils.showToast(getContext(), msg_);
                // Every failure shows a toast. Error code 1 also shows a retry view that restarts
                // from page 0, while any other code just hides the state view and leaves the list
                // as it was.
                if (1 == error_) {
                    listStateHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listStateHelper.showLoading();
                            loadNotices(0, 0);
                        }
                    });
                } else {
                    listStateHelper.hide();
                }

                if (method_mode == 0) {
                    xrvShelf.refreshComplete();
                } else {
                    xrvShelf.loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        loadNotices(0, 0);
    }

    @Override
    public void onLoadMore() {
        loadNotices(nextPage, 1);
    }

    /**
     * Shows the loading state, then fetches page 0 as a refresh.
     */
    @Override
    public void loadData() {
        listStateHelper.showLoading();
        loadNotices(0, 0);
    }
}
