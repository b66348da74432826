/*
 * Connects WelfareDiscountAdapter.ItemHolder to its row layout. bind looks up the icon, name and
 * two discount tip views by id in source and casts each one to its field's type. unbind sets all
 * four fields back to null, so the holder no longer refers to those views.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class WelfareDiscountAdapter$ItemHolder$$ViewBinder<T extends WelfareDiscountAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, and findRequiredView fails with the quoted field description if the
    // layout lacks that id.
    view = finder.findRequiredView(source, R.id.iv_discount_icon, "field 'ivDiscountIcon'");
    target.ivDiscountIcon = finder.castView(view, R.id.iv_discount_icon, "field 'ivDiscountIcon'");
    view = finder.findRequiredView(source, R.id.tv_discount_name, "field 'tvDiscountName'");
    target.tvDiscountName = finder.castView(view, R.id.tv_discount_name, "field 'tvDiscountName'");
    view = finder.findRequiredView(source, R.id.first_discount_tip, "field 'firstDiscountTip'");
    target.firstDiscountTip = finder.castView(view, R.id.first_discount_tip, "field 'firstDiscountTip'");
    view = finder.findRequiredView(source, R.id.next_discount_tip, "field 'nextDiscountTip'");
    target.nextDiscountTip = finder.castView(view, R.id.next_discount_tip, "field 'nextDiscountTip'");
  }

  @Override
  public void unbind(T target) {
    target.ivDiscountIcon = null;
    target.tvDiscountName = null;
    target.firstDiscountTip = null;
    target.nextDiscountTip = null;
  }
}
