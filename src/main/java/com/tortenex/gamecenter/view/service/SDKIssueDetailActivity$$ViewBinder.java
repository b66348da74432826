// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.service;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the issue-detail screen's views into the target's fields and sends taps on two of them to
 * a single onClick handler. bind must run after the target's layout exists, because each lookup is
 * required: a missing id, or a view of the wrong type, throws with the quoted field description.
 * unbind later clears the five fields so the target stops referencing the views.
 */
public class SDKIssueDetailActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.service.SDKIssueDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.issue_detail, "field 'issueDetail'");
    target.issueDetail = finder.castView(view, R.id.issue_detail, "field 'issueDetail'");
    view = finder.findRequiredView(source, R.id.tv_new_issue, "field 'tvNewIssue' and method 'onClick'");
    target.tvNewIssue = finder.castView(view, R.id.tv_new_issue, "field 'tvNewIssue'");
    // Both clickable views share target.onClick, which must tell them apart by the view passed in;
    // the debouncing listener drops rapid repeat taps before forwarding.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onClick'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_layout, "field 'btnLayout'");
    target.btnLayout = finder.castView(view, R.id.btn_layout, "field 'btnLayout'");
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.refreshLayout = null;
    target.issueDetail = null;
    target.tvNewIssue = null;
    target.tvState = null;
    target.btnLayout = null;
  }
}
