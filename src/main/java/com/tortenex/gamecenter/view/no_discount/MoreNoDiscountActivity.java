/*
 * Lists no-discount games one page at a time, with pull-to-refresh and load-more on an
 * XRecyclerView. initData binds the views, sets up the list, shows the loading page and requests
 * page 1 in refresh mode. Each successful response's result code becomes the next page number,
 * where -1 means there are no more pages, and it decides whether load-more stays enabled. A
 * refresh replaces the adapter's rows and a load-more appends to them. The loading flag lets only
 * one request run at a time.
 */
package com.tortenex.gamecenter.view.no_discount;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.MoreNoDiscountBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.no_discount.adapter.MoreNoDiscountAdapter;

/**
 * 更多无折扣游戏
 */

public class MoreNoDiscountActivity extends CommonToolbarActivity implements XRecyclerView.LoadingListener {
    /**
     * Filled by ButterKnife.bind in initData and cleared by unbind in onDestroy.
     */
    @Bind(R.id.rv_no_discount_game)
    XRecyclerView mRvNoDiscountGame;
    private MoreNoDiscountAdapter adapter;
    private LoadPageHelper loadingHelper;
    /**
     * Next page to request, taken from the last success's result code; -1 means the last page has
     * been reached.
     */
    private int nextPage = 1;
    private final int REFRESH_MODE = 0;
    private final int LOAD_MORE_MODE = 1;
    /**
     * True from sending a request until its onSuccess or onFailure runs.
     */
    private boolean loading = false;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initData() {
        // Must run before initViews, which uses the bound list view.
        ButterKnife.bind(this);
        initViews();
        loadData(1, REFRESH_MODE);
    }

    private void initViews() {
        mRvNoDiscountGame.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MoreNoDiscountAdapter();
        mRvNoDiscountGame.setAdapter(adapter);
        mRvNoDiscountGame.setLoadingListener(this);
        loadingHelper = new LoadPageHelper(mRvNoDiscountGame);
        loadingHelper.showLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_no_discount;
    }

    private void loadData(final int page, final int mode) {
        // A call made while a request is in flight is dropped, but the indicator that started it
        // is still closed so it does not keep spinning.
        if (loading) {
            if (mode == REFRESH_MODE) {
                mRvNoDiscountGame.refreshComplete();
            } else {
                mRvNoDiscountGame.loadMoreComplete();
            }
            return;
        }
        loading = true;
        NetService.getInstance(this).getMoreNoDiscount(page, new ResponseCallBack<MoreNoDiscountBean>() {
            @Override
            public boolean isAlive() {
                // Reports this activity's isActive flag to the callback.
                return MoreNoDiscountActivity.this.isActive;
            }

            @Override
            public void onSuccess(int resultCode, MoreNoDiscountBean data) {
                loading = false;
                loadingHelper.hide();
                // For example, if page 1 returns 2, the next load-more asks for page 2; if a page
                // returns -1, load-more is turned off.
                nextPage = resultCode;
                if (nextPage == -1) {
                    mRvNoDiscountGame.setLoadingMoreEnabled(false);
                } else {
                    mRvNoDiscountGame.setLoadingMoreEnabled(true);
                }
                if (mode == REFRESH_MODE) {
                    // For a refresh, setData leaves the current rows unchanged when the list is
                    // null; for a load-more, the page is appended.
                    adapter.setData(data.getNo_discount_list());
                } else {
                    adapter.addData(data.getNo_discount_list());
                }
                if (mode == REFRESH_MODE) {
                    mRvNoDiscountGame.refreshComplete();
                } else {
                    mRvNoDiscountGame.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg, Throwable e) {
                // Cleared first so that a retry or a pull can start a new request.
                loading = false;
                if (mode == REFRESH_MODE) {
                    mRvNoDiscountGame.refreshComplete();
                } else {
                    mRvNoDiscountGame.loadMoreComplete();
                }
                // Only error code 1 shows the toast and the retry page; other failures just stop
                // the indicator and hide the loading page.
                if (1 == errorCode) {
                    ToastUtils.showToast(MoreNoDiscountActivity.this, msg);
                    loadingHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry shows the loading page again and reruns a page-1 refresh.
                            loadingHelper.showLoading();
                            onRefresh();
                        }
                    });
                } else {
                    loadingHelper.hide();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the superclass teardown has run.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Turns load-more back on in case an earlier -1 result turned it off, then reloads from
        // page 1.
        mRvNoDiscountGame.setLoadingMoreEnabled(true);
        loadData(1, REFRESH_MODE);
    }

    @Override
    public void onLoadMore() {
        // Once the server has reported -1, no request is sent; load-more is turned off and a toast
        // says there is nothing more.
        if (nextPage != -1) {
            loadData(nextPage, LOAD_MORE_MODE);
        } else {
            mRvNoDiscountGame.setLoadingMoreEnabled(false);
            ToastUtils.showToast(this, "没有更多了");
        }
    }
}
