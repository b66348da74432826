/*
 * Fills and clears the game name, time, cost and divider views of a MyCouponRecordAdapter row
 * holder; ButterKnife.bind finds this class from the holder's binary name followed by
 * $$ViewBinder.
 */
package com.tortenex.gamecenter.view.coupon.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class MyCouponRecordAdapter$ItemHolder$$ViewBinder<T extends MyCouponRecordAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
    target.tvGameName = finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_cost, "field 'tvCost'");
    target.tvCost = finder.castView(view, R.id.tv_cost, "field 'tvCost'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // The divider field is a plain View, so the found view is assigned without castView; the
    // lookup above still throws if the id is missing.
    target.line = view;
  }

  @Override public void unbind(T target) {
    target.tvGameName = null;
    target.tvTime = null;
    target.tvCost = null;
    target.line = null;
  }
}
