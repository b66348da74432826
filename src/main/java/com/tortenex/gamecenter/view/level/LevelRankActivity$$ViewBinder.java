// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.level;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Connects LevelRankActivity's six view fields to its layout. Only layout_mine gets a click
 * handler.
 */
public class LevelRankActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.level.LevelRankActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Throws, naming the field, at the first missing id; the views looked up before it stay
    // assigned.
    view = finder.findRequiredView(source, R.id.user_icon_image_view, "field 'userIconImageView'");
    target.userIconImageView = finder.castView(view, R.id.user_icon_image_view, "field 'userIconImageView'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.tv_my_rank, "field 'tvMyRank'");
    target.tvMyRank = finder.castView(view, R.id.tv_my_rank, "field 'tvMyRank'");
    view = finder.findRequiredView(source, R.id.xrv_level_rank, "field 'xrvLevelRank'");
    target.xrvLevelRank = finder.castView(view, R.id.xrv_level_rank, "field 'xrvLevelRank'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    // layout_mine is both a field and the only click target here; its lookup description names
    // both.
    view = finder.findRequiredView(source, R.id.layout_mine, "field 'layoutMine' and method 'onViewClicked'");
    target.layoutMine = finder.castView(view, R.id.layout_mine, "field 'layoutMine'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Calls onViewClicked with no argument, so the clicked view is dropped; the target
          // method has only this one view to respond to.
          target.onViewClicked();
        }
      });
  }

  /**
   * Nulls the six fields; the listener on layout_mine stays attached to its view.
   */
  @Override public void unbind(T target) {
    target.userIconImageView = null;
    target.ivArrow = null;
    target.tvMyRank = null;
    target.xrvLevelRank = null;
    target.layoutContent = null;
    target.layoutMine = null;
  }
}
