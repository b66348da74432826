// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.mine_message;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills the three annotated view fields of MinemsgActivity, the read-all text, tab layout and view
 * pager, in bind and nulls them in unbind.
 */
public class MinemsgActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.mine_message.MinemsgActivity> implements ViewBinder<T> {
  /**
   * Each required lookup is followed by a cast to the field's declared type; the quoted field name
   * appears in the error raised when a view is absent or has the wrong type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_read_all, "field 'tvReadAll'");
    target.tvReadAll = finder.castView(view, R.id.tv_read_all, "field 'tvReadAll'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    // Mirrors bind field for field, so the target holds no view references afterwards.
    target.tvReadAll = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
