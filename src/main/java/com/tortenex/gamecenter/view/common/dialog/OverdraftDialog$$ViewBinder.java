/*
 * Binds the repayment button from the source view and routes its debounced clicks to the dialog's
 * onViewClicked, failing if the id is missing. Unbind clears the field but leaves the listener
 * attached to the view.
 */
package com.tortenex.gamecenter.view.common.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class OverdraftDialog$$ViewBinder<T extends OverdraftDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_repayment, "field 'tvRepayment' and method 'onViewClicked'");
    target.tvRepayment = finder.castView(view, R.id.tv_repayment, "field 'tvRepayment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvRepayment = null;
  }
}
