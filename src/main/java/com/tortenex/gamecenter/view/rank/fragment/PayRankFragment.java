/*
 * Shows the recharge ranking with the same paging, refresh and release flow as the download
 * ranking, but calls NetService.getRank with 1 as the second argument and uses its own layout.
 * onCreateView builds the list and then fires the first request. The callback's mode decides
 * whether rows replace or extend the adapter data and which indicator ends. mNextPage carries the
 * server's next page, and -1 stops further load-more requests.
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
 * 充值榜
 */

public class PayRankFragment extends BaseTitleFragment implements XRecyclerView.LoadingListener {

    private XRecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private PayRankAdapter mAdapter;
    private LoadPageHelper mStatusViewHelper;

    private final int MODE_REFRESH = 0;
    private final int MODE_LOAD_MORE = 1;

    /**
     * Holds the next page from the latest successful response and stays 0 until then; -1 marks the
     * last page.
     */
    private int mNextPage=0;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Fires the statistics event whenever the fragment is reported visible to the user.
            StatisticsUtil.onEvent(getContext(), "APP_CLICK_EVENT_NEW_GAME_DETAIL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_rank, container,false);
        initView(view);
        // Page 0 in refresh mode fills the adapter for the first time; later pull-to-refresh calls
        // use page 1.
        loadData(0, MODE_REFRESH);
        return view;
    }

    private void initView(View view) {
        mRecyclerView = (XRecyclerView) view.findViewById(R.id.rv_pay_rank);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(this);
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new PayRankAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mStatusViewHelper = new LoadPageHelper(mRecyclerView);
        // The loading page remains until a callback replaces it with content or an error page.
        mStatusViewHelper.showLoading();

    }

    private void loadData(int page, final int mode) {
        NetService.getInstance(getContext()).getRank(page, 1, null, new ResponseCallBack<List<GameBean>>() {
            @Override
            public boolean isAlive() {
                // Hands the base class's active flag to NetService as the callback's liveness
                // check.
                return active;
            }

            @Override
            public void onSuccess(int nextPage, List<GameBean> list) {
                mStatusViewHelper.showContent();
                mNextPage=nextPage;
                // Load-more is turned off only for -1 and on for any other page, so each response
                // resets the footer.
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
                // Each mode ends its own indicator: refresh ends the header and load-more ends the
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
                // Code 1 shows an error page whose tap calls onRefresh(). Other codes keep the list and
                // only toast.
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
                // The indicator is ended whether or not an error page is shown.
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
        // Load-more is turned back on first because reaching the last page turned it off; page 1
        // then replaces the list.
        mRecyclerView.setLoadingMoreEnabled(true);
        loadData(1, MODE_REFRESH);
    }

    @Override
    public void onLoadMore() {
            // No request goes out once mNextPage is -1; instead the footer is disabled and the
            // no-more toast is shown.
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
        // Only rows currently attached as children are visited, and each download button that
        // implements DownloadReleasable has release called.
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View view = mRecyclerView.getChildAt(i).findViewById(R.id.btn_download);
            if (view instanceof DownloadReleasable) {
                ((DownloadReleasable) view).release();
            }
        }
    }


}
