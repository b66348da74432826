/*
 * Fills the activity's list, action button and root layout fields by looking each one up by id in
 * the source. It also attaches a debounced click listener to the action button that calls
 * onViewClick. unbind sets the same three fields back to null.
 */
package com.tortenex.gamecenter.view.task;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class TaskDetailsActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.task.TaskDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_info, "field 'mInfoRecyclerView'");
    target.mInfoRecyclerView = finder.castView(view, R.id.rv_info, "field 'mInfoRecyclerView'");
    view = finder.findRequiredView(source, R.id.bt_task, "field 'taskBt' and method 'onViewClick'");
    target.taskBt = finder.castView(view, R.id.bt_task, "field 'taskBt'");
    // The listener goes on the view found for bt_task, before view is reassigned to root_view, and
    // hands the clicked view to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.root_view, "field 'rootView'");
  }

  @Override
  public void unbind(T target) {
    target.mInfoRecyclerView = null;
    target.taskBt = null;
    target.rootView = null;
  }
}
