/*
 * Shows one ranking list in a pull-to-refresh XRecyclerView, loading pages from NetService.getRank
 * for the ranking type read from its arguments. loadData serves both refresh (page 0, replacing
 * the adapter data) and load-more (nextPage, appending), and the loading flag keeps at most one
 * request in flight. The next page the server returns decides whether load-more stays enabled.
 * LoadPageHelper switches between the loading, empty, error and content states. When the view is
 * destroyed, the download buttons in the attached rows are released.
 */
package com.tortenex.gamecenter.view.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.custom_view.download.DownloadReleasable;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.rank.adapter.PayRankAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One game chart of RankActivity: type 0 downloads, 1 top-selling, 2 hot (the server's ranking
 * type). Pull to refresh and paged load-more.
 */
public class HomeRankFragment extends BaseTitleFragment implements XRecyclerView.LoadingListener {
    private XRecyclerView recyclerView;
    private PayRankAdapter adapter;
    private LoadPageHelper stateHelper;
    /**
     * Ranking type sent with each request. It is read from the arguments and is 0 when there are
     * none.
     */
    private int type;
    /** Next page reported by the server; -1 when there is none. */
    private int nextPage = 0;
    /**
     * True while a request is outstanding. Both onSuccess and onFailure clear it, so a request
     * that never calls back blocks all later loads.
     */
    private boolean loading = false;

    /**
     * Storing the type in the arguments lets it survive the fragment being re-created by the
     * system.
     */
    public static HomeRankFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        HomeRankFragment fragment = new HomeRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        type = getArguments() == null ? 0 : getArguments().getInt("type");
        View view = inflater.inflate(R.layout.fragment_home_rank, container, false);
        recyclerView = (XRecyclerView) view.findViewById(R.id.rv_rank);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PayRankAdapter();
        recyclerView.setAdapter(adapter);
        // The state helper wraps the list and shows the loading state before the first request
        // goes out.
        stateHelper = new LoadPageHelper(recyclerView);
        stateHelper.showLoading();
        loadData(0, true);
        return view;
    }

    /**
     * While a request is running, a refresh only ends its spinner and is dropped. A load-more
     * request is dropped without any further call.
     */
    private void loadData(int page, final boolean refresh) {
        if (loading) {
            if (refresh) {
                recyclerView.refreshComplete();
            }
            return;
        }
        loading = true;
        NetService.getInstance(getContext()).getRank(page, type, null, new ResponseCallBack<List<GameBean>>() {
            @Override
            public boolean isAlive() {
                // Reports the fragment's active flag to the callback.
                return active;
            }

            @Override
            public void onSuccess(int next, List<GameBean> list) {
                loading = false;
                nextPage = next;
                // A next value of -1 disables load-more. For example, next = 2 makes the following
                // onLoadMore request page 2.
                recyclerView.setLoadingMoreEnabled(nextPage != -1);
                // A null page is treated as empty, so the adapter always receives a list.
                if (list == null) {
                    list = new ArrayList<>();
                }
                if (refresh) {
                    adapter.setData(list);
                    recyclerView.refreshComplete();
                } else {
                    adapter.addData(list);
                    recyclerView.loadMoreComplete();
                }
                // The empty screen appears only when a refresh returns nothing. An empty load-more
                // page keeps the existing content on screen.
                if (refresh && (list == null || list.isEmpty())) {
                    stateHelper.showTextEmpty(null);
                } else {
                    stateHelper.showContent();
                }
            }

            @Override
            public void onFailure(int code, String message, Throwable e) {
                loading = false;
                ToastUtils.showToast(getContext(), message);
                if (refresh) {
                    recyclerView.refreshComplete();
                } else {
                    recyclerView.loadMoreComplete();
                }
                // Failure code 1 replaces the list with a full-page error whose retry shows
                // loading and refreshes. Any other failure only shows the toast and keeps the
                // current content.
                if (1 == code) {
                    stateHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            stateHelper.showLoading();
                            onRefresh();
                        }
                    });
                } else {
                    stateHelper.showContent();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Re-enables load-more before reloading page 0, since reaching the last page earlier may
        // have disabled it.
        recyclerView.setLoadingMoreEnabled(true);
        loadData(0, true);
    }

    @Override
    public void onLoadMore() {
        // With no next page, the footer is turned off and completed so the load-more spinner does
        // not keep running.
        if (nextPage != -1) {
            loadData(nextPage, false);
        } else {
            recyclerView.setLoadingMoreEnabled(false);
            recyclerView.loadMoreComplete();
        }
    }

    @Override
    public void onDestroyView() {
        // Walks only the rows attached to the list and releases each download button that
        // implements DownloadReleasable, before the view hierarchy is torn down.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View view = recyclerView.getChildAt(i).findViewById(R.id.btn_download);
            if (view instanceof DownloadReleasable) {
                ((DownloadReleasable) view).release();
            }
        }
        super.onDestroyView();
    }
}
