/*
 * Binds CouponListActivity's list, right-hand picture and right-hand container fields from the
 * layout by id, and nulls all three on unbind. Each lookup is required, so a missing id fails with
 * the quoted field name in the message; castView then converts the view to the field's declared
 * type.
 */
package com.tortenex.gamecenter.view.coupon_store;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class CouponListActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.coupon_store.CouponListActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coupon_list, "field 'couponList'");
    target.couponList = finder.castView(view, R.id.coupon_list, "field 'couponList'");
    view = finder.findRequiredView(source, R.id.right_picture, "field 'rightPicture'");
    target.rightPicture = finder.castView(view, R.id.right_picture, "field 'rightPicture'");
    view = finder.findRequiredView(source, R.id.right_icon, "field 'rightIcon'");
    target.rightIcon = finder.castView(view, R.id.right_icon, "field 'rightIcon'");
  }

  @Override public void unbind(T target) {
    target.couponList = null;
    target.rightPicture = null;
    target.rightIcon = null;
  }
}
