// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.discount_account.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds one fight-alone record row: coupon icon, name and price, share view, state text, a nested
 * list of records, discount label and time.
 */
public class FightAloneRecordAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.discount_account.adapter.FightAloneRecordAdapter.ItemHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_coupon_name, "field 'tvCouponName'");
    target.tvCouponName = finder.castView(view, R.id.tv_coupon_name, "field 'tvCouponName'");
    view = finder.findRequiredView(source, R.id.tv_coupon_price, "field 'tvCouponPrice'");
    target.tvCouponPrice = finder.castView(view, R.id.tv_coupon_price, "field 'tvCouponPrice'");
    // tv_share is bound here only as a field, with no listener. The result screen's binder, by
    // contrast, attaches a click handler to its tv_share.
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    // The view at rv_records must match the field's declared list type, or bind throws.
    view = finder.findRequiredView(source, R.id.rv_records, "field 'rvRecords'");
    target.rvRecords = finder.castView(view, R.id.rv_records, "field 'rvRecords'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override public void unbind(T target) {
    // The eight fields are reset in the same order they were bound.
    target.ivIcon = null;
    target.tvCouponName = null;
    target.tvCouponPrice = null;
    target.tvShare = null;
    target.tvState = null;
    target.rvRecords = null;
    target.tvDiscount = null;
    target.tvTime = null;
  }
}
