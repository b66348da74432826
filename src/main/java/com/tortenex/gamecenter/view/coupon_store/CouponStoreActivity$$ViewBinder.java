// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.coupon_store;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the coupon list and statement image fields of CouponStoreActivity. A missing id throws and
 * names the quoted field.
 */
public class CouponStoreActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.coupon_store.CouponStoreActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_coupon, "field 'mRvCoupon'");
    target.mRvCoupon = finder.castView(view, R.id.rv_coupon, "field 'mRvCoupon'");
    view = finder.findRequiredView(source, R.id.iv_statement, "field 'ivStatement'");
    target.ivStatement = finder.castView(view, R.id.iv_statement, "field 'ivStatement'");
  }

  /**
   * Clears both references filled by bind.
   */
  @Override public void unbind(T target) {
    target.mRvCoupon = null;
    target.ivStatement = null;
  }
}
