/*
 * Shows one support question's message thread for an SDK account and lets the user mark it solved
 * or open SDKCreateNewIssueActivity to add to it. initVariables reads the question and account
 * ids; initData registers with EventBus, binds the views and starts the first load.
 * loadIssueDetail fetches the thread through NetService, with a flag so only one request runs at a
 * time. Each success replaces the whole list and records the question type a follow-up question
 * gets locked to. A new-question event or a login event triggers a reload, and onDestroy
 * unregisters from EventBus.
 */
package com.tortenex.gamecenter.view.service;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.IssueDetailBean;
import com.tortenex.gamecenter.bean.IssueDetailItem;
import com.tortenex.gamecenter.bean.event.IssueCreateSuccessEvent;
import com.tortenex.gamecenter.bean.event.IssueStateChangeEvent;
import com.tortenex.gamecenter.bean.event.LoginEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.service.adapter.IssueDetailAdapter;

import java.util.List;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SDKIssueDetailActivity extends CommonToolbarActivity implements RecyclerRefreshLayout
        .OnRefreshListener {
    @Bind(R.id.refresh_layout)
    RecyclerRefreshLayout refreshLayout;
    @Bind(R.id.issue_detail)
    RecyclerView issueDetail;
    @Bind(R.id.tv_new_issue)
    TextView tvNewIssue;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.btn_layout)
    LinearLayout btnLayout;

    private SDKIssueDetailActivity self;
    private LoadPageHelper refreshHelper;
    /**
     * Set when a fetch starts and cleared in both callbacks, so refreshes, retries and events
     * arriving during a pending fetch are dropped.
     */
    private boolean loading = false;
    private String sdkUid;
    private String qid;
    /**
     * Shared by reference with issueAdapter, so showIssueDetail refills it in place rather than
     * replacing it.
     */
    private final List<IssueDetailItem> issueList = new Vector<>();
    private IssueDetailAdapter issueAdapter;
    /**
     * Question type from the last successful load, handed to the create screen where it locks the
     * spinner; 0 until a load succeeds.
     */
    private int qType = 0;

    @Override
    protected void initVariables() {
        self = this;
        qid = getIntent().getStringExtra("SDK_QID");
        sdkUid = getIntent().getStringExtra("SDK_UID");
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy; without it the two subscriber methods at the
        // end never run.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        refreshHelper = new LoadPageHelper(refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        issueAdapter = new IssueDetailAdapter(self, issueList);
        issueDetail.setLayoutManager(new LinearLayoutManager(self));
        issueDetail.setAdapter(issueAdapter);
        refreshHelper.showLoading();
        loadIssueDetail();
    }

    @OnClick({R.id.tv_state, R.id.tv_new_issue})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_state://标记已解决
                submitFeedback();
                break;
            case R.id.tv_new_issue://新的提问
                openCreateIssue();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 10 matches openCreateIssue; only RESULT_OK triggers a reload.
        if (10 == requestCode && resultCode == RESULT_OK) {
            loadIssueDetail();
        }
    }

    @Override
    public void onRefresh() {
        // Shows the refresh indicator itself so calls from the event handlers display it too, not
        // only pull gestures.
        refreshLayout.setRefreshing(true);
        loadIssueDetail();
    }

    private void openCreateIssue() {
        startActivityForResult(SDKCreateNewIssueActivity.newIntent(self, sdkUid, qid, qType),
                10);
    }

    public void loadIssueDetail() {
        // A null or empty id toasts and closes the screen before any request is made.
        if (qid == null || qid.equals("")) {
            //此时页面有问题
            ToastUtils.showToast(this, "问题不存在或已失效");
            finish();
            return;
        }

        if (loading) {
            return;
        }
        loading = true;
        NetService.getInstance(self).getIssueByQid(sdkUid, qid, new ResponseCallBack<IssueDetailBean>() {
            @Override
            public boolean isAlive() {
                return isActive;
            }

            @Override
            public void onSuccess(int code, IssueDetailBean obj) {
                loading = false;
                refreshHelper.showContent();
                // The null checks cover views already cleared by ButterKnife.unbind in onDestroy
                // when the reply arrives late.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                showIssueDetail(obj);
            }

            @Override
            public void onFailure(int code, String message, Throwable throwable) {
                loading = false;
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                ToastUtils.showToast(self, message);
                if (1 == code) {
                    // Either branch shows an error view whose retry shows the loading view and
                    // fetches again.
                    refreshHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refreshHelper.showLoading();
                            loadIssueDetail();
                        }
                    });
                } else {
                    refreshHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refreshHelper.showLoading();
                            loadIssueDetail();
                        }
                    });
                }
            }
        });
    }

    /**
     * 标记已解决
     */
    private void submitFeedback() {
        // On success an IssueStateChangeEvent is posted and the screen closes; a failure only
        // shows the server message.
        NetService.getInstance(self).signIssue(sdkUid, qid, new ResponseCallBack() {
            @Override
            public boolean isAlive() {
                return isActive;
            }

            @Override
            public void onSuccess(int code, Object obj) {
                ToastUtils.showToast(self, "谢谢您的反馈");
                EventBus.getDefault().post(new IssueStateChangeEvent());
                finish();
            }

            @Override
            public void onFailure(int code, String message, Throwable throwable) {
                ToastUtils.showToast(self, message);
            }
        });
    }

    private void showIssueDetail(IssueDetailBean obj) {
        qType = obj.getQ_type();
        // State 2 hides the buttons for marking solved and asking again.
        if (obj.getQ_state() == 2) {//问题已经解决
            btnLayout.setVisibility(View.GONE);
        }
        // Clearing first makes each load a full replacement, so a refresh never duplicates items.
        issueList.clear();
        List<IssueDetailBean.QuestionContentArrBean> list = obj.getQuestion_content_arr();
        for (IssueDetailBean.QuestionContentArrBean arrBean : list) {
            issueList.add(new IssueDetailItem(arrBean));
        }
        issueAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * A question posted from the create screen reloads the thread and sets RESULT_OK so the screen
     * that opened this one learns of the change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIssueCreate(IssueCreateSuccessEvent event) {
        onRefresh();
        setResult(RESULT_OK);
    }

    /**
     * Reloads the thread after a login event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginEvent event) {
        onRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issue_detail;
    }
}
