// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.coupon_store;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds nine view fields of CouponStorePayActivity from source, with no click listeners attached
 * here.
 */
public class CouponStorePayActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.coupon_store.CouponStorePayActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Field names need not match ids: good_name fills goodNameTv. The binder maps each id to its
    // field explicitly.
    view = finder.findRequiredView(source, R.id.good_name, "field 'goodNameTv'");
    target.goodNameTv = finder.castView(view, R.id.good_name, "field 'goodNameTv'");
    view = finder.findRequiredView(source, R.id.good_price, "field 'goodPrice'");
    target.goodPrice = finder.castView(view, R.id.good_price, "field 'goodPrice'");
    // The coin-payment layout and the pay-way layout are separate fields, each found by its own
    // id.
    view = finder.findRequiredView(source, R.id.coin_pay_layout, "field 'coinPayLayout'");
    target.coinPayLayout = finder.castView(view, R.id.coin_pay_layout, "field 'coinPayLayout'");
    view = finder.findRequiredView(source, R.id.pay_way_layout, "field 'payWayLayout'");
    target.payWayLayout = finder.castView(view, R.id.pay_way_layout, "field 'payWayLayout'");
    view = finder.findRequiredView(source, R.id.pay_btn, "field 'payBtn'");
    target.payBtn = finder.castView(view, R.id.pay_btn, "field 'payBtn'");
    view = finder.findRequiredView(source, R.id.coin_sum, "field 'coinSum'");
    target.coinSum = finder.castView(view, R.id.coin_sum, "field 'coinSum'");
    view = finder.findRequiredView(source, R.id.coin_need_pay, "field 'coinNeedPay'");
    target.coinNeedPay = finder.castView(view, R.id.coin_need_pay, "field 'coinNeedPay'");
    // line1 is stored as a plain View without castView, so it gets no type check. The other eight
    // fields are cast to their declared types.
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.coin_remand, "field 'coinRemand'");
    target.coinRemand = finder.castView(view, R.id.coin_remand, "field 'coinRemand'");
  }

  /**
   * Clears the same nine fields that bind filled.
   */
  @Override public void unbind(T target) {
    target.goodNameTv = null;
    target.goodPrice = null;
    target.coinPayLayout = null;
    target.payWayLayout = null;
    target.payBtn = null;
    target.coinSum = null;
    target.coinNeedPay = null;
    target.line1 = null;
    target.coinRemand = null;
  }
}
