// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills the time view and the gameInfoList view of a RecommendGameAdapter.TimeViewHolder from its
 * row view.
 */
public class RecommendGameAdapter$TimeViewHolder$$ViewBinder<T extends com.tortenex.gamecenter.adapter.RecommendGameAdapter.TimeViewHolder> implements ViewBinder<T> {
  /**
   * Both ids must exist in the row layout with the field's type, or the lookup raises an error
   * that names the field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.game_info_list, "field 'gameInfoList'");
    target.gameInfoList = finder.castView(view, R.id.game_info_list, "field 'gameInfoList'");
  }

  /**
   * Nulls both fields, so the holder drops its view references until the next bind.
   */
  @Override public void unbind(T target) {
    target.time = null;
    target.gameInfoList = null;
  }
}
