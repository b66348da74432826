// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.detail.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the task text and login text of a TaskAdapter login row. The same tv_task_info id is also
 * bound by the option-row binder, each within its own row layout.
 */
public class TaskAdapter$LoginItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.detail.adapter.TaskAdapter.LoginItemHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_task_info, "field 'tvTaskInfo'");
    target.tvTaskInfo = finder.castView(view, R.id.tv_task_info, "field 'tvTaskInfo'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
  }

  /**
   * Clears both fields.
   */
  @Override public void unbind(T target) {
    target.tvTaskInfo = null;
    target.tvLogin = null;
  }
}
