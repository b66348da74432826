/*
 * Lists subscribable games as a paged list with pull-to-refresh and load-more, plus a button that
 * opens the user's own subscriptions in MySubscribeListActivity. initData binds the views, builds
 * the list and requests page 1. Both list callbacks go through loadSubscribes, which keeps one
 * in-flight flag and a nextPage cursor taken from the server's success code. A refresh replaces
 * the adapter rows and a load-more appends to them.
 */
package com.tortenex.gamecenter.view.subscribe;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class SubscribeListActivity extends CommonToolbarActivity implements XRecyclerView.LoadingListener {


    @Bind(R.id.rv_subscribe_list)
    XRecyclerView mRvSubscribeList;
    /**
     * Next page for load-more, taken from the success code. A value of -1 means there are no more
     * pages.
     */
    private int nextPage = 1;
    /**
     * Guards refresh and load-more together, so only one request is ever outstanding.
     */
    private boolean loading = false;
    private LoadPageHelper loadingHelper;
    private SubscribeListAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Override
    protected void initVariables() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscribe_list;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        initRecyclerView();
        // The initial load is treated as a refresh, so page 1 replaces whatever the adapter holds.
        loadSubscribes(1, refreshType);
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        mRvSubscribeList.setLayoutManager(layoutManager);
        adapter = new SubscribeListAdapter(this);
        mRvSubscribeList.setAdapter(adapter);
        mRvSubscribeList.setLoadingListener(this);

        // The loading view covers the list until the first callback hides it or shows the retry
        // page.
        loadingHelper = new LoadPageHelper(mRvSubscribeList);
        loadingHelper.showLoading();
    }

    private void loadSubscribes(int page, final int type) {
        // A call made while a request is pending just ends the spinner that the list started for
        // this call and returns without a new request.
        if (loading) {
            if (type == refreshType) mRvSubscribeList.refreshComplete();
            else mRvSubscribeList.loadMoreComplete();
            return;
        }
        loading = true;
        NetService.getInstance(SubscribeListActivity.this).getSubscribeList(App.getUserInfo().getUid(),
                page, new ResponseCallBack<List<SubscribeBean>>() {
                    @Override
                    public boolean isAlive() {
                        // Reports the base class's isActive flag to the network layer for this
                        // request.
                        return SubscribeListActivity.this.isActive;
                    }

                    @Override
                    public void onSuccess(int code, List<SubscribeBean> bean) {
                        loadingHelper.hide();
                        loading = false;
                        // The success code is the next page number. For example, a code of 3 after
                        // page 2 makes the next load-more request page 3, and -1 disables
                        // load-more.
                        nextPage = code;
                        if (nextPage == -1) mRvSubscribeList.setLoadingMoreEnabled(false);
                        else mRvSubscribeList.setLoadingMoreEnabled(true);
                        // Refresh results replace the rows and load-more results append to them.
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
                        // Code 1 alone brings up the toast and the retry page. Other failures
                        // hide the loading view and leave the existing list on screen.
                        if (1 == code) {
                            ToastUtils.showToast(SubscribeListActivity.this, msg);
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
        // Turns load-more back on, since a -1 code may have disabled it, and then reloads from
        // page 1.
        mRvSubscribeList.setLoadingMoreEnabled(true);
        loadSubscribes(1, refreshType);

    }

    /**
     * Call types that choose between replace and append and pick which spinner to stop.
     */
    private final int refreshType = 0, loadMoreType = 1;

    @Override
    public void onLoadMore() {
        // At -1, no request is sent; load-more is switched off and a toast says there is nothing
        // more.
        if (nextPage != -1)
            loadSubscribes(nextPage, loadMoreType);
        else {
            mRvSubscribeList.setLoadingMoreEnabled(false);
            ToastUtils.showToast(this, "没有更多了");
        }
    }

    /**
     * The my-subscriptions link opens MySubscribeListActivity.
     */
    @OnClick(R.id.tv_my_subscribe)
    public void onViewClicked() {
        startActivity(MySubscribeListActivity.createIntent(this));
    }
}
