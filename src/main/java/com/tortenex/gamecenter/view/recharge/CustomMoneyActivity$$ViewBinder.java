/*
 * Binds CustomMoneyActivity's coin label, amount field, promotion name and promotion row by id,
 * and routes clicks on the cancel and pay buttons to onViewClicked. Every lookup is required, so a
 * missing id fails during bind with a message naming the field or method. The click listeners are
 * debouncing, ignoring repeat taps until the main thread has handled the first one.
 */
package com.tortenex.gamecenter.view.recharge;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class CustomMoneyActivity$$ViewBinder<T extends CustomMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_coin, "field 'tvCoin'");
    target.tvCoin = finder.castView(view, R.id.tv_coin, "field 'tvCoin'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.activity_name, "field 'activityName'");
    target.activityName = finder.castView(view, R.id.activity_name, "field 'activityName'");
    view = finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
    target.itemLayout = finder.castView(view, R.id.item_layout, "field 'itemLayout'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the two buttons.
   */
  @Override public void unbind(T target) {
    target.tvCoin = null;
    target.etMoney = null;
    target.activityName = null;
    target.itemLayout = null;
  }
}
