/*
 * Binds MyCouponFragment's two view fields from the layout by id and clears them again on unbind.
 * bind looks up each required view, failing with the quoted field name if the id is missing, then
 * casts it to the field's type; unbind nulls both fields.
 */
package com.tortenex.gamecenter.view.coupon.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class MyCouponFragment$$ViewBinder<T extends com.tortenex.gamecenter.view.coupon.fragment.MyCouponFragment> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrv_coupon, "field 'xrvCoupon'");
    target.xrvCoupon = finder.castView(view, R.id.xrv_coupon, "field 'xrvCoupon'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  @Override public void unbind(T target) {
    target.xrvCoupon = null;
    target.layoutContent = null;
  }
}
