/*
 * Wires the two view fields of a RegressionTaskAdapter row holder to the row's layout and releases
 * them again. bind looks each id up through the ButterKnife finder, which throws when a required
 * view is absent, then casts it to the field's type; unbind sets both fields to null.
 */
package com.tortenex.gamecenter.view.level.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class RegressionTaskAdapter$ItemHolder$$ViewBinder<T extends RegressionTaskAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_weekly_activity, "field 'ivWeeklyActivity'");
    target.ivWeeklyActivity = finder.castView(view, R.id.iv_weekly_activity, "field 'ivWeeklyActivity'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'tvValue'");
    target.tvValue = finder.castView(view, R.id.tv_value, "field 'tvValue'");
  }

  @Override
  public void unbind(T target) {
    target.ivWeeklyActivity = null;
    target.tvValue = null;
  }
}
