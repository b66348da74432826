/*
 * Fills the three view fields of a CouponScopeAdapter row holder from its layout and clears them
 * again; ButterKnife.bind finds this class by the holder's binary name with $$ViewBinder appended.
 */
package com.tortenex.gamecenter.view.coupon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class CouponScopeAdapter$ItemHolder$$ViewBinder<T extends CouponScopeAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source and puts the quoted field name in
    // that error; castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
    target.tvGameName = finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
  }

  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvGameName = null;
    target.tvStatus = null;
  }
}
