// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.level.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds six fields of one rank row, tvOrder through layoutContent, from the row's views.
 */
public class LevelRankAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.level.adapter.LevelRankAdapter.ItemHolder> implements ViewBinder<T> {
  /**
   * IDs are looked up only inside source, so layout_content can share its ID with other row
   * layouts without clashing.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each of the six lookups throws if its view is missing or cannot be cast to the field's type,
    // naming the field from the quoted string.
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'");
    target.tvOrder = finder.castView(view, R.id.tv_order, "field 'tvOrder'");
    view = finder.findRequiredView(source, R.id.riv_icon, "field 'rivIcon'");
    target.rivIcon = finder.castView(view, R.id.riv_icon, "field 'rivIcon'");
    view = finder.findRequiredView(source, R.id.iv_level, "field 'ivLevel'");
    target.ivLevel = finder.castView(view, R.id.iv_level, "field 'ivLevel'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  /**
   * Nulls all six fields so the holder keeps no view after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvOrder = null;
    target.rivIcon = null;
    target.ivLevel = null;
    target.tvName = null;
    target.tvLevel = null;
    target.layoutContent = null;
  }
}
