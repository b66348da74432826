// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.recharge.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the activity name and gift count views of one ActivityListAdapter row onto its ItemHolder.
 */
public class ActivityListAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.recharge.adapter.ActivityListAdapter.ItemHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Both ids must exist in the row passed as source; a missing one throws and leaves the later
    // field unset.
    view = finder.findRequiredView(source, R.id.activity_name, "field 'mActivityName'");
    target.mActivityName = finder.castView(view, R.id.activity_name, "field 'mActivityName'");
    view = finder.findRequiredView(source, R.id.gift_num, "field 'mGiftNum'");
    target.mGiftNum = finder.castView(view, R.id.gift_num, "field 'mGiftNum'");
  }

  /**
   * Nulls both fields so the holder drops its views.
   */
  @Override public void unbind(T target) {
    target.mActivityName = null;
    target.mGiftNum = null;
  }
}
