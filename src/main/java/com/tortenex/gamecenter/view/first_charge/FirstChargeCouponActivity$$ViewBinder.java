/*
 * Wires the coupon activity's three annotated view fields to the views found by id, and clears
 * them again. bind looks up each id and fails if a view is missing, then casts it to the field's
 * type; unbind sets the same fields back to null.
 */
package com.tortenex.gamecenter.view.first_charge;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class FirstChargeCouponActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.first_charge.FirstChargeCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when the view is absent.
    view = finder.findRequiredView(source, R.id.right_icon, "field 'rightIcon'");
    target.rightIcon = finder.castView(view, R.id.right_icon, "field 'rightIcon'");
    view = finder.findRequiredView(source, R.id.rv_first_charge, "field 'rvFirstCharge'");
    target.rvFirstCharge = finder.castView(view, R.id.rv_first_charge, "field 'rvFirstCharge'");
    view = finder.findRequiredView(source, R.id.right_picture, "field 'rightPicture'");
    target.rightPicture = finder.castView(view, R.id.right_picture, "field 'rightPicture'");
  }

  @Override public void unbind(T target) {
    target.rightIcon = null;
    target.rvFirstCharge = null;
    target.rightPicture = null;
  }
}
