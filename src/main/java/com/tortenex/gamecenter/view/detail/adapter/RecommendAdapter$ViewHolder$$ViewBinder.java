// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.detail.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds eight views of a RecommendAdapter row: icon, game name, discount, description, the
 * tfl_tips container, the card, the button text and its layout_btn wrapper. Every lookup is
 * required, so the row layout must contain all eight ids.
 */
public class RecommendAdapter$ViewHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.detail.adapter.RecommendAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Lookups run in the order written, and the first missing id stops the bind with an error that
   * carries that field's description string.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
    target.tvGameName = finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tfl_tips, "field 'tflTips'");
    target.tflTips = finder.castView(view, R.id.tfl_tips, "field 'tflTips'");
    view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.card_view, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view = finder.findRequiredView(source, R.id.layout_btn, "field 'layoutBtn'");
    target.layoutBtn = finder.castView(view, R.id.layout_btn, "field 'layoutBtn'");
  }

  /**
   * Clears all eight fields, one for each assignment in bind, so the holder no longer references
   * its row views.
   */
  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvGameName = null;
    target.tvDiscount = null;
    target.tvDesc = null;
    target.tflTips = null;
    target.cardView = null;
    target.tvButton = null;
    target.layoutBtn = null;
  }
}
