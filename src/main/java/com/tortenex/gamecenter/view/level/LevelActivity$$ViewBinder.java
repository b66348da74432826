// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.level;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Connects LevelActivity's fifteen view fields to its layout and attaches click handlers to six
 * views: iv_task, tv_all_rights, iv_sign, iv_record, iv_exchange and tv_right. Every handler calls
 * the same target.onViewClicked with the clicked view, so that one method serves all six and
 * receives the view that was tapped. unbind clears the fields but leaves the handlers on the
 * views.
 */
public class LevelActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.level.LevelActivity> implements ViewBinder<T> {
  /**
   * Views are looked up in source order. findRequiredView throws, naming the field and method in
   * its description, if an id is missing; castView then fails if the view does not match the field
   * type. A failure partway leaves the earlier fields assigned and their handlers attached.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.next_integral_text_view, "field 'nextIntegralTextView'");
    target.nextIntegralTextView = finder.castView(view, R.id.next_integral_text_view, "field 'nextIntegralTextView'");
    // For views that are both a field and a click target, the lookup description names both. The
    // cast below then names only the field.
    view = finder.findRequiredView(source, R.id.iv_task, "field 'ivTask' and method 'onViewClicked'");
    target.ivTask = finder.castView(view, R.id.iv_task, "field 'ivTask'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_all_rights, "field 'tvAllRights' and method 'onViewClicked'");
    target.tvAllRights = finder.castView(view, R.id.tv_all_rights, "field 'tvAllRights'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // From rv_rights through layout_rights_empty the views only fill fields; none of them gets a
    // click handler.
    view = finder.findRequiredView(source, R.id.rv_rights, "field 'rvRights'");
    target.rvRights = finder.castView(view, R.id.rv_rights, "field 'rvRights'");
    view = finder.findRequiredView(source, R.id.nick_name_text_view, "field 'nickNameTextView'");
    target.nickNameTextView = finder.castView(view, R.id.nick_name_text_view, "field 'nickNameTextView'");
    view = finder.findRequiredView(source, R.id.user_icon_image_view, "field 'userIconImageView'");
    target.userIconImageView = finder.castView(view, R.id.user_icon_image_view, "field 'userIconImageView'");
    view = finder.findRequiredView(source, R.id.iv_level, "field 'ivLevel'");
    target.ivLevel = finder.castView(view, R.id.iv_level, "field 'ivLevel'");
    view = finder.findRequiredView(source, R.id.lp_progress, "field 'lpProgress'");
    target.lpProgress = finder.castView(view, R.id.lp_progress, "field 'lpProgress'");
    view = finder.findRequiredView(source, R.id.tv_growth_value, "field 'tvGrowthValue'");
    target.tvGrowthValue = finder.castView(view, R.id.tv_growth_value, "field 'tvGrowthValue'");
    view = finder.findRequiredView(source, R.id.tv_kfen, "field 'tvKfen'");
    target.tvKfen = finder.castView(view, R.id.tv_kfen, "field 'tvKfen'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.layout_rights_empty, "field 'layoutRightsEmpty'");
    target.layoutRightsEmpty = finder.castView(view, R.id.layout_rights_empty, "field 'layoutRightsEmpty'");
    // The last three image buttons are bound in the same way as iv_task: a field, then a handler
    // that passes the clicked view to onViewClicked.
    view = finder.findRequiredView(source, R.id.iv_sign, "field 'ivSign' and method 'onViewClicked'");
    target.ivSign = finder.castView(view, R.id.iv_sign, "field 'ivSign'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_record, "field 'ivRecord' and method 'onViewClicked'");
    target.ivRecord = finder.castView(view, R.id.iv_record, "field 'ivRecord'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_exchange, "field 'ivExchange' and method 'onViewClicked'");
    target.ivExchange = finder.castView(view, R.id.iv_exchange, "field 'ivExchange'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // tv_right is only a click target; no field holds it, so its view is used once here and unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls the fifteen fields from bind. The six click handlers stay on their views until those
   * views are dropped.
   */
  @Override public void unbind(T target) {
    target.nextIntegralTextView = null;
    target.ivTask = null;
    target.tvAllRights = null;
    target.rvRights = null;
    target.nickNameTextView = null;
    target.userIconImageView = null;
    target.ivLevel = null;
    target.lpProgress = null;
    target.tvGrowthValue = null;
    target.tvKfen = null;
    target.layoutContent = null;
    target.layoutRightsEmpty = null;
    target.ivSign = null;
    target.ivRecord = null;
    target.ivExchange = null;
  }
}
