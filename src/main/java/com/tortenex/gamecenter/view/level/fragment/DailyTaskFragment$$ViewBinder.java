/*
 * Fills the five view fields of DailyTaskFragment from its inflated layout. These are the weekly
 * activity grid, the daily task list, the parent layout used by the loading helper, the
 * active-value text and the weekly progress bar. bind casts each required view to its field type.
 * unbind clears every field, so code that runs after the view is gone must check these fields for
 * null.
 */
package com.tortenex.gamecenter.view.level.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class DailyTaskFragment$$ViewBinder<T extends DailyTaskFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A required view makes a missing id fail at bind time instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.rv_weekly_activity, "field 'rvWeeklyActivity'");
    target.rvWeeklyActivity = finder.castView(view, R.id.rv_weekly_activity, "field 'rvWeeklyActivity'");
    view = finder.findRequiredView(source, R.id.single_task_rv, "field 'singleTaskRv'");
    target.singleTaskRv = finder.castView(view, R.id.single_task_rv, "field 'singleTaskRv'");
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.ll_parent, "field 'llParent'");
    view = finder.findRequiredView(source, R.id.tv_active, "field 'tvActive'");
    target.tvActive = finder.castView(view, R.id.tv_active, "field 'tvActive'");
    view = finder.findRequiredView(source, R.id.pb_weekly_activity, "field 'pbWeeklyActivity'");
    target.pbWeeklyActivity = finder.castView(view, R.id.pb_weekly_activity, "field 'pbWeeklyActivity'");
  }

  /**
   * Reached through ButterKnife.unbind in DailyTaskFragment.onDestroyView.
   */
  @Override public void unbind(T target) {
    target.rvWeeklyActivity = null;
    target.singleTaskRv = null;
    target.llParent = null;
    target.tvActive = null;
    target.pbWeeklyActivity = null;
  }
}
