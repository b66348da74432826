// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.level.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds five fields of one discount row: ivIcon, tvName, tvCount, tvTime and tvButton.
 */
public class LevelRightsDiscountAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.level.adapter.LevelRightsDiscountAdapter.ItemHolder> implements ViewBinder<T> {
  /**
   * Only lookups and casts happen here, and tvButton gets no listener from this binder. A view
   * missing from the row layout throws, naming its field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // tv_button is resolved within source, so other layouts in this package that use the same ID
    // do not clash with it.
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
  }

  /**
   * Releases all five references.
   */
  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvName = null;
    target.tvCount = null;
    target.tvTime = null;
    target.tvButton = null;
  }
}
