/*
 * Lists the current user's submitted feedback in a pull-to-refresh list that can load further
 * pages on demand. onLazyLoad, pull refresh, the retry button and a FeedbackChangeEvent all call
 * loadIssues with page 0 as a refresh, while onLoadMore asks for nextPage as an append. loadIssues
 * lets only one request run at a time. Its callbacks update the shared issues list and nextPage,
 * pass the list to the adapter, and then start any refresh that was asked for in the meantime. The
 * fragment stays registered with EventBus from onCreate until onDestroy.
 */
package com.tortenex.gamecenter.view.service.fragment;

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
import com.tortenex.gamecenter.bean.IssueListBean;
import com.tortenex.gamecenter.bean.event.FeedbackChangeEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.LazyFragment;
import com.tortenex.gamecenter.view.service.adapter.FeedbackListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedbackListFragment extends LazyFragment implements XRecyclerView.LoadingListener {
    @Bind(R.id.xrv_list)
    XRecyclerView xrvList;
    private FeedbackListAdapter adapter;
    private LoadPageHelper statusLayout;
    private List<IssueListBean.QuestionArrBean> issues = new ArrayList<>();
    /**
     * Holds the page number returned by the last successful request. onLoadMore sends it, and -1
     * means there is no further page.
     */
    private int nextPage = 0;
    /**
     * Blocks a second request while one is pending. A load more during that time is dropped, and a
     * refresh or event reloads once the request ends.
     */
    private boolean loading = false;
    /**
     * Set when a refresh arrives during a request. runPendingRefresh turns it into a single page-0
     * load at the end of either callback, so three refreshes during one request still cause only
     * one reload.
     */
    private boolean refreshPending = false;

    public FeedbackListFragment() {
        setTitle("我的吐槽");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_issue_list, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initViews() {
        xrvList.setLayoutManager(new LinearLayoutManager(context));
        // Load more stays off until a successful request returns a next page other than -1.
        xrvList.setLoadingMoreEnabled(false);
        xrvList.setPullRefreshEnabled(true);
        xrvList.setLoadingListener(this);
        adapter = new FeedbackListAdapter(context);
        xrvList.setAdapter(adapter);
        statusLayout = new LoadPageHelper(xrvList);
    }

    @Override
    protected void onLazyLoad(View container) {
        statusLayout.showLoading();
        loadIssues(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // type 0: refresh, 1: load more
    private void loadIssues(final int page, final int type) {
        // The list's refresh or load-more spinner is stopped at once so it does not keep spinning.
        // Only a refresh is remembered for later.
        if (loading) {
            if (type == 0) {
                refreshPending = true;
                xrvList.refreshComplete();
            } else {
                xrvList.loadMoreComplete();
            }
            return;
        }
        loading = true;
        // App.getUserInfo() must return a user here, because its uid is part of the request.
        NetService.getInstance(context).getFeedbackList(App.getUserInfo().getUid(), page, new ResponseCallBack<IssueListBean>() {

            @Override
            public boolean isAlive() {
                return active;
            }

            @Override
            public void onSuccess(int code, IssueListBean bean) {
                loading = false;
                // The success code serves as the next page number. For example, a code of 2 makes
                // the next load more ask for page 2, while -1 turns load more off.
                nextPage = code;
                if (-1 == nextPage) {
                    xrvList.setLoadingMoreEnabled(false);
                } else {
                    xrvList.setLoadingMoreEnabled(true);
                }
                if (type == 0){
                    xrvList.refreshComplete();
                    // Clearing only after a success keeps the old rows in place if the refresh
                    // fails.
                    issues.clear();
                }else {
                    xrvList.loadMoreComplete();
                }
                // A null or empty page adds no rows, and shows the empty placeholder when no rows
                // are listed.
                if (bean.getQuestion_arr() == null || bean.getQuestion_arr().isEmpty()) {
                    if (issues.isEmpty())
                        statusLayout.showCommonEmpty("您尚未提交过吐槽", "", R.drawable.empty_issue_img, null);
                } else {
                    statusLayout.hide();
                    issues.addAll(bean.getQuestion_arr());
                }
                // Passes the whole accumulated list each time, not just the new page.
                adapter.setItems(issues);
                runPendingRefresh();
            }

            @Override
            public void onFailure(int code, String msg, Throwable error) {
                if (type == 0){
                    xrvList.refreshComplete();
                }else {
                    xrvList.loadMoreComplete();
                }
                loading = false;
                ToastUtils.showToast(getContext(), msg);
                // Every failure, whether refresh or load more, shows the error screen. Its retry
                // button restarts from page 0 and shows the loading state first.
                statusLayout.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        statusLayout.showLoading();
                        loadIssues(0, 0);
                    }
                });
                // Runs after loading is cleared, so the pending refresh starts now instead of
                // being deferred again.
                runPendingRefresh();
            }
        });
    }

    private void runPendingRefresh() {
        if (refreshPending) {
            refreshPending = false;
            loadIssues(0, 0);
        }
    }

    @Override
    public void onRefresh() {
        loadIssues(0, 0);
    }

    @Override
    public void onLoadMore() {
        loadIssues(nextPage, 1);
    }

    /**
     * Delivered on the main thread and handled like a pull refresh. If a request is running, the
     * refresh is deferred through refreshPending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedbackChange(FeedbackChangeEvent e) {
        onRefresh();
    }
}
