// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.rebate;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds ApplyRecordActivity's record list and game name views from the ids apply_record_list and
 * game_name.
 */
public class ApplyRecordActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.rebate.ApplyRecordActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Both ids are required; if either is missing from the activity's layout, binding throws and
    // names the field.
    view = finder.findRequiredView(source, R.id.apply_record_list, "field 'mApplyRecordList'");
    target.mApplyRecordList = finder.castView(view, R.id.apply_record_list, "field 'mApplyRecordList'");
    view = finder.findRequiredView(source, R.id.game_name, "field 'mGameName'");
    target.mGameName = finder.castView(view, R.id.game_name, "field 'mGameName'");
  }

  /**
   * Nulls both references once the activity's views are released.
   */
  @Override public void unbind(T target) {
    target.mApplyRecordList = null;
    target.mGameName = null;
  }
}
