// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.main.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the five views of one first-charge game item holder by id. findRequiredView makes each id
 * mandatory in the item layout, and castView casts each view to its field's declared type.
 */
public class FirstChargeGameAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.main.adapter.FirstChargeGameAdapter.ItemHolder> implements ViewBinder<T> {
  /**
   * Lookups run in field order. If one id is missing, the fields bound before it stay set and the
   * later ones are not assigned.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
    target.tvGameName = finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view = finder.findRequiredView(source, R.id.iv_sub, "field 'ivSub'");
    target.ivSub = finder.castView(view, R.id.iv_sub, "field 'ivSub'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  /**
   * Resets each of the five fields assigned in bind to null, mirroring bind field for field.
   */
  @Override public void unbind(T target) {
    target.ivImg = null;
    target.tvGameName = null;
    target.tvButton = null;
    target.ivSub = null;
    target.layoutContent = null;
  }
}
