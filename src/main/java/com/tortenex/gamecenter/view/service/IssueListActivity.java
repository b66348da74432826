package com.tortenex.gamecenter.view.service;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.event.FeedbackChangeEvent;
import com.tortenex.gamecenter.bean.event.IssueStateChangeEvent;
import com.tortenex.gamecenter.bean.event.NoticeEvent;
import com.tortenex.gamecenter.custom_view.SlidingTabLayout;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.adapter.CommonViewPagerAdapter;
import com.tortenex.gamecenter.view.service.fragment.FAQFragment;
import com.tortenex.gamecenter.view.service.fragment.FeedbackListFragment;
import com.tortenex.gamecenter.view.service.fragment.IssueListFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IssueListActivity extends CommonToolbarActivity {

    @Bind(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @Bind(R.id.vp_issue_list)
    ViewPager vpIssueList;
    @Bind(R.id.tv_new_issue)
    TextView tvNewIssue;
    @Bind(R.id.ll_content)
    LinearLayout llContent;

    private String[] tabTitles = {"帮助中心","我的反馈","我的吐槽"};

    private IssueListFragment issueFragment;
    private FeedbackListFragment feedbackFragment;
    private FAQFragment faqFragment;
    private CommonViewPagerAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private int position;

    private TextView msgBadge;
    private TextView feedbackBadge;

    private int msgCount;
    private int feedbackCount;

    public static Intent createIntent(Context context,int position) {
        Intent intent = new Intent(context, IssueListActivity.class);
        intent.putExtra("position", position);
        return intent;
    }

    @Override
    protected void initVariables() {
        position = getIntent().getIntExtra("position",0);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        ButterKnife.bind(this);
        setupPager();
    }

    private void setupPager() {
        if (faqFragment == null) {
            faqFragment = new FAQFragment();
            fragments.add(faqFragment);
        }
        if (issueFragment == null) {
            issueFragment = new IssueListFragment();
            fragments.add(issueFragment);
        }
        if (feedbackFragment == null) {
            feedbackFragment = new FeedbackListFragment();
            fragments.add(feedbackFragment);
        }
        pagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(),fragments);
        vpIssueList.setAdapter(pagerAdapter);
        vpIssueList.setOffscreenPageLimit(3);
        vpIssueList.setCurrentItem(position);
        tabLayout.setViewPager(vpIssueList,tabTitles);
        msgBadge = (TextView) tabLayout.getTabView(1).findViewById(R.id.iv_tab_red);
        feedbackBadge = (TextView) tabLayout.getTabView(2).findViewById(R.id.iv_tab_red);
    }

    @OnClick(R.id.tv_new_issue)
    public void onClick() {
        startActivity(CreateNewIssueActivity.createIntent(this,"",-1));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoticeEvent(NoticeEvent event) {
        if (event.getMsgCount() != msgCount) {
            if (event.getMsgCount() > 0) {
                msgBadge.setText(""+event.getMsgCount());
                msgBadge.setVisibility(View.VISIBLE);
            } else {
                msgBadge.setText("0");
                msgBadge.setVisibility(View.GONE);
            }
            EventBus.getDefault().post(new IssueStateChangeEvent());
        }
        if (event.getFeedbackCount() != feedbackCount) {
            if (event.getFeedbackCount() > 0) {
                feedbackBadge.setText(""+event.getFeedbackCount());
                feedbackBadge.setVisibility(View.VISIBLE);
            } else {
                feedbackBadge.setText("0");
                feedbackBadge.setVisibility(View.GONE);
            }
            EventBus.getDefault().post(new FeedbackChangeEvent());
        }
        msgCount = event.getMsgCount();
        feedbackCount = event.getFeedbackCount();
    }

    @Override

    protected int getLayoutId() {
        return R.layout.activity_issue_list;
    }
}
