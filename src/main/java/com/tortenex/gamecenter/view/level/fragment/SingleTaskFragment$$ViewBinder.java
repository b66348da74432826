// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.level.fragment;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills mSingleTaskRv from the view with ID single_task_rv.
 */
public class SingleTaskFragment$$ViewBinder<T extends com.tortenex.gamecenter.view.level.fragment.SingleTaskFragment> implements ViewBinder<T> {
  /**
   * The lookup is required: if the layout lacks single_task_rv, or the view cannot be cast, bind
   * throws with the quoted field name.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.single_task_rv, "field 'mSingleTaskRv'");
    target.mSingleTaskRv = finder.castView(view, R.id.single_task_rv, "field 'mSingleTaskRv'");
  }

  @Override public void unbind(T target) {
    target.mSingleTaskRv = null;
  }
}
