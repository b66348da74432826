/*
 * Connects the activity's list view and read-all text view to its fields by resource id, and sends
 * clicks on the read-all view to the activity's onViewClicked; unbind clears both fields.
 */
package com.tortenex.gamecenter.view.mine_message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class SingleMinemsgActivity$$ViewBinder<T extends SingleMinemsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mine_message_list, "field 'minemsgListView'");
    target.minemsgListView = finder.castView(view, R.id.mine_message_list, "field 'minemsgListView'");
    view = finder.findRequiredView(source, R.id.tv_read_all, "field 'tvReadAll' and method 'onViewClicked'");
    target.tvReadAll = finder.castView(view, R.id.tv_read_all, "field 'tvReadAll'");
    // Clicks go through ButterKnife's debouncing listener, which drops clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.minemsgListView = null;
    target.tvReadAll = null;
  }
}
