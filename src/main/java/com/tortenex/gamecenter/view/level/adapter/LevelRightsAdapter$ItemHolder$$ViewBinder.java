// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.level.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the five views of one rights row into tvRightsName, tvRightsContent, tvRightsMsg, ivArrow
 * and layoutContent.
 */
public class LevelRightsAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.level.adapter.LevelRightsAdapter.ItemHolder> implements ViewBinder<T> {
  /**
   * No click listener is set here; only the fields are filled, in the order listed. The first
   * missing or mistyped view throws.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_rights_name, "field 'tvRightsName'");
    target.tvRightsName = finder.castView(view, R.id.tv_rights_name, "field 'tvRightsName'");
    view = finder.findRequiredView(source, R.id.tv_rights_content, "field 'tvRightsContent'");
    target.tvRightsContent = finder.castView(view, R.id.tv_rights_content, "field 'tvRightsContent'");
    view = finder.findRequiredView(source, R.id.tv_rights_msg, "field 'tvRightsMsg'");
    target.tvRightsMsg = finder.castView(view, R.id.tv_rights_msg, "field 'tvRightsMsg'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    // layout_content is looked up inside this row's view, so the same ID in other row layouts does
    // not interfere.
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  /**
   * Clears the five fields set by bind.
   */
  @Override public void unbind(T target) {
    target.tvRightsName = null;
    target.tvRightsContent = null;
    target.tvRightsMsg = null;
    target.ivArrow = null;
    target.layoutContent = null;
  }
}
