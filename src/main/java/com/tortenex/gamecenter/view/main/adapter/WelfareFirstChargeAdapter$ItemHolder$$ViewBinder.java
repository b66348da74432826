/*
 * Connects WelfareFirstChargeAdapter.ItemHolder to its row layout. bind looks up the icon, title,
 * gift text and button views by id in source and casts each one to its field's type. unbind nulls
 * those four fields, so the holder no longer holds the views.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class WelfareFirstChargeAdapter$ItemHolder$$ViewBinder<T extends WelfareFirstChargeAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so all four
    // ids must be present.
    view = finder.findRequiredView(source, R.id.iv_first_charge_icon, "field 'ivFirstChargeIcon'");
    target.ivFirstChargeIcon = finder.castView(view, R.id.iv_first_charge_icon, "field 'ivFirstChargeIcon'");
    view = finder.findRequiredView(source, R.id.tv_first_charge_title, "field 'tvFirstChargeTitle'");
    target.tvFirstChargeTitle = finder.castView(view, R.id.tv_first_charge_title, "field 'tvFirstChargeTitle'");
    view = finder.findRequiredView(source, R.id.tv_first_charge_give, "field 'tvFirstChargeGive'");
    target.tvFirstChargeGive = finder.castView(view, R.id.tv_first_charge_give, "field 'tvFirstChargeGive'");
    view = finder.findRequiredView(source, R.id.tv_first_charge_btn, "field 'tvFirstChargeBtn'");
    target.tvFirstChargeBtn = finder.castView(view, R.id.tv_first_charge_btn, "field 'tvFirstChargeBtn'");
  }

  @Override
  public void unbind(T target) {
    target.ivFirstChargeIcon = null;
    target.tvFirstChargeTitle = null;
    target.tvFirstChargeGive = null;
    target.tvFirstChargeBtn = null;
  }
}
