// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.level;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills a LevelActivity.ViewHolder's tvTitle, tvTip and tvOk from the view passed as source. It
 * attaches no listeners, so any click handling for tvOk has to be set on the holder separately.
 */
public class LevelActivity$ViewHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.level.LevelActivity.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type fails with the named field's description.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
  }

  /**
   * Nulls the three holder fields.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvTip = null;
    target.tvOk = null;
  }
}
