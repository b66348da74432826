// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.level;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Connects PrivilegeExplainActivity's privilege_vp and tab_layout views to mPrivilegeVp and
 * mTabLayout. Pairing the tabs with the pager is left to the activity.
 */
public class PrivilegeExplainActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.level.PrivilegeExplainActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.privilege_vp, "field 'mPrivilegeVp'");
    target.mPrivilegeVp = finder.castView(view, R.id.privilege_vp, "field 'mPrivilegeVp'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
  }

  /**
   * Nulls both fields.
   */
  @Override public void unbind(T target) {
    target.mPrivilegeVp = null;
    target.mTabLayout = null;
  }
}
