/*
 * Shows the current user's subscribed games as a paged list with pull-to-refresh and load-more.
 * initData binds the views, builds the list and loads page 1. The list's refresh and load-more
 * callbacks both go through loadSubscribes, which shares one in-flight flag and the nextPage
 * cursor that the server returns. A refresh replaces the adapter contents and a load-more appends
 * to them, while LoadPageHelper covers the list until the first response arrives.
 */
package com.tortenex.gamecenter.view.subscribe;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.SubscribeBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.subscribe.adapter.SubscribeListAdapter;

import java.util.List;

public class MySubscribeListActivity extends CommonToolbarActivity implements XRecyclerView.LoadingListener {

    @Bind(R.id.rv_subscribe_list)
    XRecyclerView mRvSubscribeList;
    /**
     * Page to request on the next load-more. It is set from the success code, where -1 means the
     * server has no further pages.
     */
    private int nextPage = 1;
    /**
     * True while a request is outstanding. Refresh and load-more share it, so only one request
     * runs at a time.
     */
    private boolean loading = false;
    private LoadPageHelper loadingHelper;
    private SubscribeListAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Builds the intent that opens this screen; it carries no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, MySubscribeListActivity.class);
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_subscribe_list;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        initRecyclerView();
        // The first load is a refresh of page 1, so its result replaces the adapter contents.
        loadSubscribes(1, refreshType);
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        mRvSubscribeList.setLayoutManager(layoutManager);
        adapter = new SubscribeListAdapter(this);
        mRvSubscribeList.setAdapter(adapter);
        mRvSubscribeList.setLoadingListener(this);

        // The helper wraps the list and shows its loading view until the first callback either
        // hides it or swaps in the error page.
        loadingHelper = new LoadPageHelper(mRvSubscribeList);
        loadingHelper.showLoading();
    }

    private void loadSubscribes(int page, final int type) {
        // A call made while another is in flight only stops the spinner that the list started for
        // this call, so the pull header or load-more footer does not keep spinning.
        if (loading) {
            if (type == refreshType) mRvSubscribeList.refreshComplete();
            else mRvSubscribeList.loadMoreComplete();
            return;
        }
        loading = true;
        NetService.getInstance(MySubscribeListActivity.this).getMySubscribeList(App.getUserInfo().getUid(),
                page, new ResponseCallBack<List<SubscribeBean>>() {
                    @Override
                    public boolean isAlive() {
                        // Reports the base class's isActive flag to the network layer for this
                        // request.
                        return MySubscribeListActivity.this.isActive;
                    }

                    @Override
                    public void onSuccess(int code, List<SubscribeBean> bean) {
                        loadingHelper.hide();
                        loading = false;
                        // The success code doubles as the next page number: after page 1, a code
                        // of 2 makes the next load-more ask for page 2, and -1 turns load-more
                        // off.
                        nextPage = code;
                        if (nextPage == -1) mRvSubscribeList.setLoadingMoreEnabled(false);
                        else mRvSubscribeList.setLoadingMoreEnabled(true);
                        // A refresh replaces the rows while a load-more appends them, so
                        // refreshing never duplicates pages already shown.
                        if (type == refreshType) {
                            adapter.setBeans(bean);
                        } else {
                            adapter.addBeans(bean);
                        }
                        if (type == refreshType) mRvSubscribeList.refreshComplete();
                        else mRvSubscribeList.loadMoreComplete();
                    }

                    @Override
                    public void onFailure(int code, String msg, Throwable th) {
                        loading = false;
                        if (type == refreshType) mRvSubscribeList.refreshComplete();
                        else mRvSubscribeList.loadMoreComplete();
                        // Only code 1 shows the message and the retry page. Any other failure just
                        // ends the spinner and the loading view, and keeps the current list.
                        if (1 == code) {
                            ToastUtils.showToast(MySubscribeListActivity.this, msg);
                            loadingHelper.showError(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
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
    public void onRefresh() {
        // Re-enables load-more, which an earlier -1 code may have switched off, before reloading
        // from page 1.
        mRvSubscribeList.setLoadingMoreEnabled(true);
        loadSubscribes(1, refreshType);

    }

    /**
     * Call types that tell loadSubscribes whether to replace or append and which spinner to stop.
     */
    private final int refreshType = 0, loadMoreType = 1;

    @Override
    public void onLoadMore() {
        // When nextPage is -1 no request is made; load-more is disabled and a toast says nothing
        // more is available.
        if (nextPage != -1)
            loadSubscribes(nextPage, loadMoreType);
        else {
            mRvSubscribeList.setLoadingMoreEnabled(false);
            ToastUtils.showToast(this, "没有更多了");
        }
    }
}
