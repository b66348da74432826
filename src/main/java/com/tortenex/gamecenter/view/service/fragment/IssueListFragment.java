/*
 * Lists the current user's submitted issues in a pull-to-refresh list that loads later pages on
 * request. A refresh to page 0 comes from onLazyLoad, a pull, the retry button, or either of the
 * two subscribed events. onLoadMore appends the page stored in nextPage. loadIssues allows only
 * one request at a time. Its callbacks rebuild or extend the shared issues list, update nextPage
 * and the load-more switch, pass the list to the adapter, and then run any refresh that arrived
 * meanwhile. EventBus registration lasts from onCreate to onDestroy.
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
import com.tortenex.gamecenter.bean.event.IssueCreateSuccessEvent;
import com.tortenex.gamecenter.bean.event.IssueStateChangeEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.LazyFragment;
import com.tortenex.gamecenter.view.service.adapter.IssueListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IssueListFragment extends LazyFragment implements XRecyclerView.LoadingListener {
    @Bind(R.id.xrv_list)
    XRecyclerView xrvList;
    private IssueListAdapter adapter;
    private LoadPageHelper statusLayout;
    private List<IssueListBean.QuestionArrBean> issues = new ArrayList<>();
    /**
     * Holds the next page number from the last success, sent by onLoadMore. A value of -1 means
     * the last page has been reached.
     */
    private int nextPage = 0;
    /**
     * Only one request at a time. Load-more calls arriving meanwhile are ignored; a refresh or event
     * arriving meanwhile reloads once the request ends.
     */
    private boolean loading = false;
    /**
     * Records a refresh requested during a request. runPendingRefresh clears it and starts one
     * page-0 load after either callback, so any number of refreshes during one request still cause
     * a single reload.
     */
    private boolean refreshPending = false;

    public IssueListFragment() {
        setTitle("我的反馈");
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
        // Load more is enabled only after a success whose code is not -1.
        xrvList.setLoadingMoreEnabled(false);
        xrvList.setPullRefreshEnabled(true);
        xrvList.setLoadingListener(this);
        adapter = new IssueListAdapter(context);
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
        // Stops the spinner the user just started so the list does not keep spinning. A refresh is
        // kept for later, while a load more is simply dropped.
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
        // Needs a current user from App.getUserInfo(), whose uid is sent along with the page.
        NetService.getInstance(context).getIssueList(App.getUserInfo().getUid(), page, new ResponseCallBack<IssueListBean>() {

            @Override
            public boolean isAlive() {
                return active;
            }

            @Override
            public void onSuccess(int code, IssueListBean bean) {
                loading = false;
                // The success code is stored as the next page. For example, a code of 3 makes the
                // next load more request page 3, while -1 disables load more.
                nextPage = code;
                if (-1 == nextPage) {
                    xrvList.setLoadingMoreEnabled(false);
                } else {
                    xrvList.setLoadingMoreEnabled(true);
                }
                if (type == 0){
                    xrvList.refreshComplete();
                    // The list is cleared only on success, so a failed refresh leaves the earlier
                    // rows shown.
                    issues.clear();
                }else {
                    xrvList.loadMoreComplete();
                }
                // A null or empty page appends nothing and shows the empty placeholder only when
                // no rows are listed.
                if (bean.getQuestion_arr() == null || bean.getQuestion_arr().isEmpty()) {
                    if (issues.isEmpty())
                        statusLayout.showCommonEmpty("您尚未提交过问题", "", R.drawable.empty_issue_img, null);
                } else {
                    statusLayout.hide();
                    issues.addAll(bean.getQuestion_arr());
                }
                // The full accumulated list is handed over, covering both refreshed and appended
                // rows.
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
                // A failure of either kind shows the error screen. Its retry shows the loading
                // state and reloads page 0.
                statusLayout.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        statusLayout.showLoading();
                        loadIssues(0, 0);
                    }
                });
                // Placed after loading is reset, so the queued refresh can start right away.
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
     * Both handlers share a name and differ only by event type. EventBus dispatches by parameter
     * type, so creating an issue and changing an issue's state each trigger a refresh on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIssueCreate(IssueCreateSuccessEvent e) {
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIssueCreate(IssueStateChangeEvent e) {
        onRefresh();
    }
}
