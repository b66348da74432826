/*
 * Shows the download ranking as a paged, pull-to-refresh list: it calls NetService.getRank with 0
 * as the second argument and feeds the rows to a PayRankAdapter. Each request carries a mode, and
 * the callback uses it both to choose between replacing and appending rows and to end the matching
 * refresh or load-more indicator. mNextPage holds the next page number the server reported, and -1
 * means there is nothing more. A LoadPageHelper wraps the list and switches between loading,
 * content and error pages.
 */
package com.tortenex.gamecenter.view.rank.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.custom_view.download.DownloadReleasable;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.StatisticsUtil;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.rank.adapter.PayRankAdapter;

import java.util.List;

/**
 * 下载榜
 */

public class DownloadRankFragment extends BaseTitleFragment implements XRecyclerView.LoadingListener {

    private XRecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private PayRankAdapter mAdapter;
    private LoadPageHelper mStatusViewHelper;

    private final int MODE_REFRESH = 0;
    private final int MODE_LOAD_MORE = 1;

    /**
     * Set from each successful response. Before the first response it is 0, so a load-more fired
     * that early would request page 0 in append mode.
     */
    private int mNextPage=0;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Logs the statistics event each time the fragment is reported visible to the user,
            // including repeat visits.
            StatisticsUtil.onEvent(getContext(), "APP_CLICK_EVENT_NEW_GAME_DETAIL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_download_rank, container,false);
        initView(view);
        // The first request asks for page 0 in refresh mode, so it replaces the adapter data.
        // Pull-to-refresh through onRefresh() asks for page 1.
        loadData(0, MODE_REFRESH);
        return view;
    }

    private void initView(View view) {
        mRecyclerView = (XRecyclerView) view.findViewById(R.id.rv_download_rank);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(this);
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new PayRankAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mStatusViewHelper = new LoadPageHelper(mRecyclerView);
        // The loading page stays up until the first callback calls showContent or showError.
        mStatusViewHelper.showLoading();

    }

    private void loadData(int page, final int mode) {
        NetService.getInstance(getContext()).getRank(page, 0, null, new ResponseCallBack<List<GameBean>>() {
            @Override
            public boolean isAlive() {
                // Returns the base class's active flag to NetService as this callback's liveness
                // check.
                return active;
            }

            @Override
            public void onSuccess(int nextPage, List<GameBean> list) {
                mStatusViewHelper.showContent();
                mNextPage=nextPage;
                // A nextPage of -1 turns load-more off, and any other value turns it back on, so a
                // refresh that reports further pages re-enables it.
                if (mNextPage==-1) {
                    mRecyclerView.setLoadingMoreEnabled(false);
                } else {
                    mRecyclerView.setLoadingMoreEnabled(true);
                }
                if (mode == MODE_REFRESH) {
                    mAdapter.setData(list);
                } else {
                    mAdapter.addData(list);
                }
                // Ends whichever indicator the mode started: the refresh header or the load-more
                // footer.
                if (mode == MODE_REFRESH) {
                    mRecyclerView.refreshComplete();
                } else {
                    mRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(int code, String message, Throwable e) {
                ToastUtils.show(getContext(), message);
                // Only code 1 replaces the list with an error page, and tapping it runs onRefresh()
                // again. Any other code only shows the toast and keeps the current content.
                if (1 == code) {
                    mStatusViewHelper.showError(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onRefresh();
                                }
                            }
                    );
                } else {
                    mStatusViewHelper.showContent();
                }
                if (mode == MODE_REFRESH) {
                    mRecyclerView.refreshComplete();
                } else {
                    mRecyclerView.loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Load-more is re-enabled before the request because an earlier -1 page may have disabled
        // it; the refresh then asks for page 1 and replaces the list.
        mRecyclerView.setLoadingMoreEnabled(true);
        loadData(1, MODE_REFRESH);
    }

    @Override
    public void onLoadMore() {
            // When there is no next page, the footer is disabled and the user sees the no-more
            // toast instead of a request being sent.
            if (mNextPage!=-1) {
                loadData(mNextPage, MODE_LOAD_MORE);
            } else {
                mRecyclerView.setLoadingMoreEnabled(false);
                ToastUtils.show(context, "没有更多了");
            }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Walks only the rows attached to the list at this moment and calls release on each
        // download button that implements DownloadReleasable.
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View view = mRecyclerView.getChildAt(i).findViewById(R.id.btn_download);
            if (view instanceof DownloadReleasable) {
                ((DownloadReleasable) view).release();
            }
        }
    }


}
