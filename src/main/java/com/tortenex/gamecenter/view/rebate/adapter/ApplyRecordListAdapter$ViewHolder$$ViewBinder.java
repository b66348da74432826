/*
 * Binds the five TextViews of one apply-record row to the ViewHolder's fields by resource id, and
 * clears them again on unbind. ButterKnife.bind in the holder's constructor reaches this binder,
 * and every lookup is required, so a row layout lacking any of these ids fails at bind time with
 * an error naming the field.
 */
package com.tortenex.gamecenter.view.rebate.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class ApplyRecordListAdapter$ViewHolder$$ViewBinder<T extends ApplyRecordListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.apply_time, "field 'applyTime'");
    target.applyTime = finder.castView(view, R.id.apply_time, "field 'applyTime'");
    view = finder.findRequiredView(source, R.id.recharge_time, "field 'rechargeTime'");
    target.rechargeTime = finder.castView(view, R.id.recharge_time, "field 'rechargeTime'");
    view = finder.findRequiredView(source, R.id.recharge_money, "field 'rechargeMoney'");
    target.rechargeMoney = finder.castView(view, R.id.recharge_money, "field 'rechargeMoney'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'mTvReason'");
    target.mTvReason = finder.castView(view, R.id.tv_reason, "field 'mTvReason'");
  }

  /**
   * Nulling the fields drops the holder's references to the row views; nothing here re-binds them
   * afterwards.
   */
  @Override public void unbind(T target) {
    target.applyTime = null;
    target.rechargeTime = null;
    target.rechargeMoney = null;
    target.tvState = null;
    target.mTvReason = null;
  }
}
