// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.gift;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the tab layout and view pager of the gift record screen in that order; a missing id stops
 * binding at that lookup.
 */
public class GiftRecordActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.gift.GiftRecordActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    // The pager is found after the tabs, so if tab_layout is absent mViewPager is never set.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  /**
   * Clears both references so the activity holds no views after unbind.
   */
  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
