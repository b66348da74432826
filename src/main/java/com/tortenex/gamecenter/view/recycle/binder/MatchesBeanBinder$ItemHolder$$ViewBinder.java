// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.recycle.binder;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the six views of a MatchesBeanBinder row holder from the row's item view: the apply and
 * detail texts, the icon, the game name, the percentage and the valid cost. Each id is required
 * and cast to the type of the holder's field, so a missing or retyped view makes bind throw with
 * the quoted field name. No click listeners are set here, not even on apply and detail.
 */
public class MatchesBeanBinder$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.recycle.binder.MatchesBeanBinder.ItemHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_apply, "field 'tvApply'");
    target.tvApply = finder.castView(view, R.id.tv_apply, "field 'tvApply'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_gamename, "field 'tvGamename'");
    target.tvGamename = finder.castView(view, R.id.tv_gamename, "field 'tvGamename'");
    view = finder.findRequiredView(source, R.id.tv_percentage, "field 'tvPercentage'");
    target.tvPercentage = finder.castView(view, R.id.tv_percentage, "field 'tvPercentage'");
    view = finder.findRequiredView(source, R.id.tv_valid_cost, "field 'tvValidCost'");
    target.tvValidCost = finder.castView(view, R.id.tv_valid_cost, "field 'tvValidCost'");
  }

  /**
   * Clears the six fields in the same order they were set.
   */
  @Override public void unbind(T target) {
    target.tvApply = null;
    target.tvDetail = null;
    target.ivIcon = null;
    target.tvGamename = null;
    target.tvPercentage = null;
    target.tvValidCost = null;
  }
}
