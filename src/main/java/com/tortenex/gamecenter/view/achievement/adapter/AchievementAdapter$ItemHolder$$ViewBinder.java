// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.achievement.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills three fields of one achievement list row holder, searching source for each id.
 */
public class AchievementAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.achievement.adapter.AchievementAdapter.ItemHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.achievement_item_layout, "field 'achievementItemLayout'");
    target.achievementItemLayout = finder.castView(view, R.id.achievement_item_layout, "field 'achievementItemLayout'");
    // The line view is stored without castView because its field takes a plain View, so there is
    // no type check for it.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
  }

  /**
   * Clears the same three fields that bind filled, so the holder drops its view references.
   */
  @Override public void unbind(T target) {
    target.ivImg = null;
    target.achievementItemLayout = null;
    target.line = null;
  }
}
