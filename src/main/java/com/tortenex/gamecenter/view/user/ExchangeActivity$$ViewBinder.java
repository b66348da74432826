// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.user;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills ExchangeActivity's four view fields and makes the exchange text the view that triggers
 * onViewClicked.
 */
public class ExchangeActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.user.ExchangeActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.tv_coin, "field 'tvCoin'");
    target.tvCoin = finder.castView(view, R.id.tv_coin, "field 'tvCoin'");
    view = finder.findRequiredView(source, R.id.tv_qiguo_coin, "field 'tvQiguoCoin'");
    target.tvQiguoCoin = finder.castView(view, R.id.tv_qiguo_coin, "field 'tvQiguoCoin'");
    // The description names both the field and onViewClicked, so a missing tv_exchange is reported
    // against both.
    view = finder.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
    target.tvExchange = finder.castView(view, R.id.tv_exchange, "field 'tvExchange'");
    // DebouncingOnClickListener drops further clicks until the main thread has handled its
    // re-enable post, so a quick double tap calls onViewClicked once. The clicked view argument is
    // not passed on.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  /**
   * The click listener set in bind stays on the view; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.layoutContent = null;
    target.tvCoin = null;
    target.tvQiguoCoin = null;
    target.tvExchange = null;
  }
}
