/*
 * Binds a ComplaintCustomServiceActivity by filling `etFeedback`, `tvSubmit` and `rvFeedback` from
 * the inflated views. It routes clicks on the submit view to `onViewClicked` through a debouncing
 * listener that ignores rapid repeats. `unbind` nulls the three fields but leaves the listener on
 * the view.
 */
package com.tortenex.gamecenter.view.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class ComplaintCustomServiceActivity$$ViewBinder<T extends ComplaintCustomServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_feedback, "field 'etFeedback'");
    target.etFeedback = finder.castView(view, R.id.et_feedback, "field 'etFeedback'");
    // The submit view is looked up once and used for both the field and the click listener, so its
    // error text names both.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The screenshot list view is required too; a layout without `rv_feedback` makes `bind` fail.
    view = finder.findRequiredView(source, R.id.rv_feedback, "field 'rvFeedback'");
    target.rvFeedback = finder.castView(view, R.id.rv_feedback, "field 'rvFeedback'");
  }

  @Override public void unbind(T target) {
    target.etFeedback = null;
    target.tvSubmit = null;
    target.rvFeedback = null;
  }
}
