// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.coupon_store;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds nine view fields of CouponDetailActivity, searching source for each id. No click listener
 * is attached here, including for btnBuy.
 */
public class CouponDetailActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.coupon_store.CouponDetailActivity> implements ViewBinder<T> {
  /**
   * The lookups run in the order shown. A missing id or a view that fails castView throws, naming
   * the quoted field, and the fields after it stay unset.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // The progress view and its percent text are bound as two separate fields, each cast to its
    // own declared type.
    view = finder.findRequiredView(source, R.id.pb_percent, "field 'pbPercent'");
    target.pbPercent = finder.castView(view, R.id.pb_percent, "field 'pbPercent'");
    view = finder.findRequiredView(source, R.id.tv_percent, "field 'tvPercent'");
    target.tvPercent = finder.castView(view, R.id.tv_percent, "field 'tvPercent'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    // The buy button is only stored. Clicks on it are not wired by this binder.
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btnBuy'");
    target.btnBuy = finder.castView(view, R.id.btn_buy, "field 'btnBuy'");
    view = finder.findRequiredView(source, R.id.tv_game, "field 'tvGame'");
    target.tvGame = finder.castView(view, R.id.tv_game, "field 'tvGame'");
  }

  /**
   * Clears all nine references in the same order as bind.
   */
  @Override public void unbind(T target) {
    target.layoutContent = null;
    target.ivIcon = null;
    target.tvContent = null;
    target.tvPrice = null;
    target.pbPercent = null;
    target.tvPercent = null;
    target.tvTotal = null;
    target.btnBuy = null;
    target.tvGame = null;
  }
}
