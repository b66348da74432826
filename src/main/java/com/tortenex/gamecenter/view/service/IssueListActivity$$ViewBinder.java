package com.tortenex.gamecenter.view.service;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.custom_view.SlidingTabLayout;

public class IssueListActivity$$ViewBinder<T extends IssueListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_issue_list, "field 'vpIssueList'");
    target.vpIssueList = finder.castView(view, R.id.vp_issue_list, "field 'vpIssueList'");
    view = finder.findRequiredView(source, R.id.tv_new_issue, "field 'tvNewIssue' and method 'onClick'");
    target.tvNewIssue = finder.castView(view, R.id.tv_new_issue, "field 'tvNewIssue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
  }

  @Override public void unbind(T target) {
    target.vpIssueList = null;
    target.tvNewIssue = null;
    target.tabLayout = null;
    target.llContent = null;
  }
}
