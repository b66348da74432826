/*
 * Connects GiftFilterDialog's fields and click handler to its layout. bind looks up seven required
 * views by id and stores each in its field, and it gives the six filter and confirm views a click
 * listener that forwards to onViewClicked; tvFilter gets no listener. unbind clears the fields but
 * leaves the listeners attached to the views.
 */
package com.tortenex.gamecenter.view.gift.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class GiftFilterDialog$$ViewBinder<T extends GiftFilterDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'tvFilter'");
    target.tvFilter = finder.castView(view, R.id.tv_filter, "field 'tvFilter'");
    // Each description names both the field and the method, so a missing view reports every
    // binding that depends on it.
    view = finder.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
    target.tvExchange = finder.castView(view, R.id.tv_exchange, "field 'tvExchange'");
    // ButterKnife's debouncing listener drops a click that follows another one too closely, then
    // calls the shared handler with the tapped view, which onViewClicked tells apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_first_coupon, "field 'tvFirstCoupon' and method 'onViewClicked'");
    target.tvFirstCoupon = finder.castView(view, R.id.tv_first_coupon, "field 'tvFirstCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gift, "field 'tvGift' and method 'onViewClicked'");
    target.tvGift = finder.castView(view, R.id.tv_gift, "field 'tvGift'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_events, "field 'tvEvents' and method 'onViewClicked'");
    target.tvEvents = finder.castView(view, R.id.tv_events, "field 'tvEvents'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_task, "field 'tvTask' and method 'onViewClicked'");
    target.tvTask = finder.castView(view, R.id.tv_task, "field 'tvTask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvOk uses the same handler, where its id is handled as confirm rather than as a toggle.
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvFilter = null;
    target.tvExchange = null;
    target.tvFirstCoupon = null;
    target.tvGift = null;
    target.tvEvents = null;
    target.tvTask = null;
    target.tvOk = null;
  }
}
