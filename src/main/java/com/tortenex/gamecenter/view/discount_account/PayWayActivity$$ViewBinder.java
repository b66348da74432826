// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.discount_account;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the product name, price, payment-options area and pay button of the payment screen. No
 * click handling is set in this binder.
 */
public class PayWayActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.discount_account.PayWayActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.good_name, "field 'goodNameTv'");
    target.goodNameTv = finder.castView(view, R.id.good_name, "field 'goodNameTv'");
    // payWayLayout is cast to the container type the activity declares, and a mismatch with the
    // layout throws during bind.
    view = finder.findRequiredView(source, R.id.pay_way_layout, "field 'payWayLayout'");
    target.payWayLayout = finder.castView(view, R.id.pay_way_layout, "field 'payWayLayout'");
    view = finder.findRequiredView(source, R.id.pay_btn, "field 'payBtn'");
    target.payBtn = finder.castView(view, R.id.pay_btn, "field 'payBtn'");
    view = finder.findRequiredView(source, R.id.good_price, "field 'goodPrice'");
    target.goodPrice = finder.castView(view, R.id.good_price, "field 'goodPrice'");
  }

  @Override public void unbind(T target) {
    // All four fields are reset, so the activity no longer refers to these views.
    target.goodNameTv = null;
    target.payWayLayout = null;
    target.payBtn = null;
    target.goodPrice = null;
  }
}
