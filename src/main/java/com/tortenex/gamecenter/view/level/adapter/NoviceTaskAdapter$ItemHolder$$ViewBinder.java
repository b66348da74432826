/*
 * Fills the two view fields of NoviceTaskAdapter.ItemHolder from a view by their resource ids.
 * ButterKnife's findRequiredView fails with the quoted field description when an id is missing.
 * unbind sets both fields back to null.
 */
package com.tortenex.gamecenter.view.level.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class NoviceTaskAdapter$ItemHolder$$ViewBinder<T extends NoviceTaskAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivWeeklyActivity = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_weekly_activity, "field 'ivWeeklyActivity'"),
                R.id.iv_weekly_activity, "field 'ivWeeklyActivity'");
        target.tvValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_value, "field 'tvValue'"),
                R.id.tv_value, "field 'tvValue'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, both fields are null until bind runs again.
        target.ivWeeklyActivity = null;
        target.tvValue = null;
    }
}
