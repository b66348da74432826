/*
 * Fills the four view fields of a coupon list row's holder by id and clears them on unbind. bind
 * finds each required view in the row, failing if any id is absent, and casts it to the field's
 * declared type. unbind nulls the same four fields, so the holder must not use them afterwards.
 */
package com.tortenex.gamecenter.view.first_charge.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class FirstChargeCouponAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.first_charge.adapter.FirstChargeCouponAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_game_icon, "field 'ivGameIcon'");
    target.ivGameIcon = finder.castView(view, R.id.iv_game_icon, "field 'ivGameIcon'");
    view = finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
    target.tvGameName = finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
    view = finder.findRequiredView(source, R.id.tv_first_charge_coupon_btn, "field 'tvFirstChargeCouponBtn'");
    target.tvFirstChargeCouponBtn = finder.castView(view, R.id.tv_first_charge_coupon_btn, "field 'tvFirstChargeCouponBtn'");
    // tflWelfare holds the tag layout that shows each coupon's price entries.
    view = finder.findRequiredView(source, R.id.tfl_Welfare, "field 'tflWelfare'");
    target.tflWelfare = finder.castView(view, R.id.tfl_Welfare, "field 'tflWelfare'");
  }

  @Override public void unbind(T target) {
    target.ivGameIcon = null;
    target.tvGameName = null;
    target.tvFirstChargeCouponBtn = null;
    target.tflWelfare = null;
  }
}
