package com.tortenex.gamecenter.view.service;

import android.content.Context;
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
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.IssueDetailBean;
import com.tortenex.gamecenter.bean.IssueDetailItem;
import com.tortenex.gamecenter.bean.event.FeedbackChangeEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.service.adapter.FeedbackDetailAdapter;

import java.util.List;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedbackDetailActivity extends CommonToolbarActivity implements RecyclerRefreshLayout
        .OnRefreshListener {


    @Bind(R.id.issue_detail)
    RecyclerView issueDetail;
    @Bind(R.id.refresh_layout)
    RecyclerRefreshLayout refreshLayout;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_new_issue)
    TextView tvNewIssue;
    @Bind(R.id.btn_layout)
    LinearLayout btnLayout;

    private String qid;
    private FeedbackDetailAdapter adapter;
    private LoadPageHelper refreshHelper;
    private boolean requesting = false;
    private final List<IssueDetailItem> items = new Vector<>();
    private FeedbackDetailActivity activity;
    private int qType;

    public static Intent createIntent(Context context, String qid) {
        Intent intent = new Intent(context, FeedbackDetailActivity.class);
        intent.putExtra("qid_extra", qid);
        return intent;

    }

    @Override
    protected void initVariables() {
        activity = this;
        qid = getIntent().getStringExtra("qid_extra");
    }


    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        refreshHelper = new LoadPageHelper(refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        adapter = new FeedbackDetailAdapter(this, items);
        issueDetail.setLayoutManager(new LinearLayoutManager(this));
        issueDetail.setAdapter(adapter);
        refreshHelper.showLoading();
        loadDetail();
    }

    @OnClick({R.id.tv_state, R.id.tv_new_issue})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_state:
                markResolved();
                break;
            case R.id.tv_new_issue:
                openNewIssue();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (10 == requestCode && resultCode == RESULT_OK) {
            loadDetail();
        }
    }

    @Override
    public void onRefresh() {
        loadDetail();
    }

    private void openNewIssue() {
        startActivityForResult(NewUIFeedbackActivity.createIntent(this, qid,qType), 10);
    }

    public void loadDetail() {
        if (qid == null || qid.equals("")) {
            ToastUtils.showToast(this, "吐槽不存在或已失效");
            finish();
            return;
        }
        if (requesting) return;
        requesting = true;
        NetService.getInstance(this).getFeedbackDetail(App.getUserInfo().getUid(), qid, new
                ResponseCallBack<IssueDetailBean>() {



                    @Override
                    public boolean isAlive() {
                        return isActive;
                    }

                    @Override
                    public void onSuccess(int code, IssueDetailBean data) {
                        requesting = false;
                        refreshHelper.hide();
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                        }
                        showIssue(data);
                    }

                    @Override
                    public void onFailure(int code, String msg, Throwable e) {
                        requesting = false;
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                        }
                        ToastUtils.showToast(activity, msg);
                        if (1 == code) {
                            refreshHelper.showError(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    refreshHelper.showLoading();
                                    loadDetail();
                                }
                            });
                        } else {
                            refreshHelper.showWishEmpty(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    refreshHelper.showLoading();
                                    loadDetail();
                                }
                            });
                        }
                    }
                });
    }

    private void markResolved() {
        NetService.getInstance(this).signFeedback(App.getUserInfo().getUid(), qid, new
                ResponseCallBack() {
                    @Override
                    public boolean isAlive() {
                        return isActive;
                    }

                    @Override
                    public void onSuccess(int code, Object data) {
                        ToastUtils.showToast(activity, "谢谢您的反馈");
                        EventBus.getDefault().post(new FeedbackChangeEvent());
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String msg, Throwable e) {
                        ToastUtils.showToast(activity, msg);
                    }
                });
    }

    private void showIssue(IssueDetailBean issue) {
        qType = issue.getQ_type();
        if (issue.getQ_state() == 2) {
            btnLayout.setVisibility(View.GONE);
        }
        items.clear();
        for (IssueDetailBean.QuestionContentArrBean item : issue
                .getQuestion_content_arr()) {
            items.add(new IssueDetailItem(item));
        }
        adapter.notifyDataSetChanged();
    }
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedbackChange(FeedbackChangeEvent event) {
        onRefresh();
    }

    @Override

    protected int getLayoutId() {
        return R.layout.activity_issue_detail;
    }
}
