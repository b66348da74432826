// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.discount_account.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds one fight-alone offer row: icon, coupon name and price, rule text, pay view, discount
 * label and a nested list of coupon prices.
 */
public class FightAloneAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.discount_account.adapter.FightAloneAdapter.ItemHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_coupon_name, "field 'tvCouponName'");
    target.tvCouponName = finder.castView(view, R.id.tv_coupon_name, "field 'tvCouponName'");
    view = finder.findRequiredView(source, R.id.tv_coupon_price, "field 'tvCouponPrice'");
    target.tvCouponPrice = finder.castView(view, R.id.tv_coupon_price, "field 'tvCouponPrice'");
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tvRule'");
    target.tvRule = finder.castView(view, R.id.tv_rule, "field 'tvRule'");
    // This binder sets no listener on tvPay.
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
    // rvCouponPrice is a list nested inside the row and is cast to the field's declared type.
    view = finder.findRequiredView(source, R.id.rv_coupon_price, "field 'rvCouponPrice'");
    target.rvCouponPrice = finder.castView(view, R.id.rv_coupon_price, "field 'rvCouponPrice'");
  }

  @Override public void unbind(T target) {
    // All seven fields set in bind are cleared.
    target.ivIcon = null;
    target.tvCouponName = null;
    target.tvCouponPrice = null;
    target.tvRule = null;
    target.tvPay = null;
    target.tvDiscount = null;
    target.rvCouponPrice = null;
  }
}
