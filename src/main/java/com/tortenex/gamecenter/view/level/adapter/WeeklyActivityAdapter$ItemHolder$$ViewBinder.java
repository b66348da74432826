/*
 * Fills the two view fields of a WeeklyActivityAdapter row holder. bind looks up each required id
 * in source and casts it into the holder, and ButterKnife fails binding if an id is missing.
 * unbind sets both fields back to null, so the holder no longer references those views.
 */
package com.tortenex.gamecenter.view.level.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class WeeklyActivityAdapter$ItemHolder$$ViewBinder<T extends WeeklyActivityAdapter.ItemHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_weekly_activity, "field 'ivWeeklyActivity'");
    target.ivWeeklyActivity = finder.castView(view, R.id.iv_weekly_activity, "field 'ivWeeklyActivity'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'tvValue'");
    target.tvValue = finder.castView(view, R.id.tv_value, "field 'tvValue'");
  }

  @Override public void unbind(T target) {
    target.ivWeeklyActivity = null;
    target.tvValue = null;
  }
}
