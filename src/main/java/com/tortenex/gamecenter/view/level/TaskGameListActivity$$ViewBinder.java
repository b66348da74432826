// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.level;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills the activity's xrvTaskGameList field from the view with ID xrv_task_game_list, and unbind
 * clears it again.
 */
public class TaskGameListActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.level.TaskGameListActivity> implements ViewBinder<T> {
  /**
   * A missing view, or a view of the wrong type, throws an exception that names the field given in
   * the quoted string.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrv_task_game_list, "field 'xrvTaskGameList'");
    target.xrvTaskGameList = finder.castView(view, R.id.xrv_task_game_list, "field 'xrvTaskGameList'");
  }

  @Override public void unbind(T target) {
    target.xrvTaskGameList = null;
  }
}
