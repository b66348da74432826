/*
 * Looks up the seven views of the order appeal progress screen by id and stores them on the
 * activity. Only the customer-service text gets a listener here, routed to onViewClicked. Every
 * lookup is required, so a layout missing one of these ids makes bind fail with the named field in
 * the error. unbind nulls all seven fields.
 */
package com.tortenex.gamecenter.view.service;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class OrderLossProgressActivity$$ViewBinder<T extends OrderLossProgressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Only the field is bound for the return button; the activity attaches its click listener at
    // runtime when no appeal record exists.
    target.btReturn = finder.castView((View) finder.findRequiredView(source, R.id.bt_return, "field 'btReturn'"), R.id.bt_return, "field 'btReturn'");
    target.llNoRecord = finder.castView((View) finder.findRequiredView(source, R.id.ll_no_record, "field 'llNoRecord'"), R.id.ll_no_record, "field 'llNoRecord'");
    target.llParent = finder.castView((View) finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'"), R.id.ll_parent, "field 'llParent'");
    target.ivProgress = finder.castView((View) finder.findRequiredView(source, R.id.iv_progress, "field 'ivProgress'"), R.id.iv_progress, "field 'ivProgress'");
    target.tvProgress = finder.castView((View) finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'"), R.id.tv_progress, "field 'tvProgress'");
    target.rvProgress = finder.castView((View) finder.findRequiredView(source, R.id.rv_progress, "field 'rvProgress'"), R.id.rv_progress, "field 'rvProgress'");
    View view;
    // The view is found once and used both for the field and the debounced listener that calls
    // onViewClicked.
    view = (View) finder.findRequiredView(source, R.id.tv_customer_service, "field 'tvCustomerService' and method 'onViewClicked'");
    target.tvCustomerService = finder.castView(view, R.id.tv_customer_service, "field 'tvCustomerService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Clears the field references; the listener on the customer-service view stays attached.
   */
  @Override
  public void unbind(T target) {
    target.btReturn = null;
    target.llNoRecord = null;
    target.llParent = null;
    target.ivProgress = null;
    target.tvProgress = null;
    target.rvProgress = null;
    target.tvCustomerService = null;
  }
}
