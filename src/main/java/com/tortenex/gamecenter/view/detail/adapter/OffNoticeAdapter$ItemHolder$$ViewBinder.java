// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.detail.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the four views of an OffNoticeAdapter row: the content layout, icon, game name and
 * discount text. Each id is required in the row layout, and castView turns the found view into the
 * type its field declares.
 */
public class OffNoticeAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.detail.adapter.OffNoticeAdapter.ItemHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
    target.tvGameName = finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
  }

  /**
   * Releases the same four fields, so after unbind the holder keeps no views.
   */
  @Override public void unbind(T target) {
    target.layoutContent = null;
    target.ivIcon = null;
    target.tvGameName = null;
    target.tvDiscount = null;
  }
}
