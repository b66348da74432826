/*
 * Binds the feedback screen's views into the activity's fields by resource id and routes taps on
 * the submit view to the activity's onViewClicked; unbind clears the same four fields. Each lookup
 * is required, so a layout lacking any of these ids makes bind fail with an error naming that
 * field.
 */
package com.tortenex.gamecenter.view.service;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class NewUIFeedbackActivity$$ViewBinder<T extends NewUIFeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.etFeedback = finder.castView((View) finder.findRequiredView(source, R.id.et_feedback, "field 'etFeedback'"), R.id.et_feedback, "field 'etFeedback'");
    View view;
    // The submit view is looked up once and used for both the field and the click listener, so the
    // description names both the field and the method.
    view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // The debouncing listener filters rapid repeat taps before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvFeedback = finder.castView((View) finder.findRequiredView(source, R.id.rv_feedback, "field 'rvFeedback'"), R.id.rv_feedback, "field 'rvFeedback'");
    target.mHistoryIssue = finder.castView((View) finder.findRequiredView(source, R.id.history_issue, "field 'mHistoryIssue'"), R.id.history_issue, "field 'mHistoryIssue'");
  }

  /**
   * Only the fields are cleared here; the click listener stays on the view.
   */
  @Override
  public void unbind(T target) {
    target.etFeedback = null;
    target.tvSubmit = null;
    target.rvFeedback = null;
    target.mHistoryIssue = null;
  }
}
