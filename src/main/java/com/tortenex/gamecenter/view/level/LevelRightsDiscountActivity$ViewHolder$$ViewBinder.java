// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.level;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills a LevelRightsDiscountActivity.ViewHolder's four text fields (tvTip, tvTitle, tvOk and
 * tvCancel) from the view passed as source. It attaches no listeners, so the ok and cancel views
 * get no click handling here.
 */
public class LevelRightsDiscountActivity$ViewHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.level.LevelRightsDiscountActivity.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Throws, naming the field, if the holder's view lacks one of these ids.
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
  }

  /**
   * Nulls the four holder fields.
   */
  @Override public void unbind(T target) {
    target.tvTip = null;
    target.tvTitle = null;
    target.tvOk = null;
    target.tvCancel = null;
  }
}
