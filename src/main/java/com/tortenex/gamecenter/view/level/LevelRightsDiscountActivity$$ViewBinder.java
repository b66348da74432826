// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.level;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Connects LevelRightsDiscountActivity's six view fields to its layout: the user icon, nickname,
 * info text, the rv_discount list, the content container and privilege_explain. No click listeners
 * are attached here.
 */
public class LevelRightsDiscountActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.level.LevelRightsDiscountActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds the view by id and then casts it to the field type; a missing id or a
    // wrong type throws with the named field.
    view = finder.findRequiredView(source, R.id.user_icon_image_view, "field 'userIconImageView'");
    target.userIconImageView = finder.castView(view, R.id.user_icon_image_view, "field 'userIconImageView'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.tv_nick_name, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.rv_discount, "field 'rvDiscount'");
    target.rvDiscount = finder.castView(view, R.id.rv_discount, "field 'rvDiscount'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.privilege_explain, "field 'mPrivilegeExplain'");
    target.mPrivilegeExplain = finder.castView(view, R.id.privilege_explain, "field 'mPrivilegeExplain'");
  }

  /**
   * Nulls the same six fields so the activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.userIconImageView = null;
    target.tvNickName = null;
    target.tvInfo = null;
    target.rvDiscount = null;
    target.layoutContent = null;
    target.mPrivilegeExplain = null;
  }
}
