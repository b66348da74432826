/*
 * Fills the three view fields of a MineToolsAdapter.ItemHolder. Each id is found with
 * findRequiredView, which fails when the view is absent, then cast to the field type and stored.
 * unbind nulls all three so the holder no longer references the row's views.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class MineToolsAdapter$ItemHolder$$ViewBinder<T extends MineToolsAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_tools_icon, "field 'ivToolsIcon'");
    target.ivToolsIcon = finder.castView(view, R.id.iv_tools_icon, "field 'ivToolsIcon'");
    view = finder.findRequiredView(source, R.id.tv_tools_name, "field 'tvToolsName'");
    target.tvToolsName = finder.castView(view, R.id.tv_tools_name, "field 'tvToolsName'");
    view = finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
    target.itemLayout = finder.castView(view, R.id.item_layout, "field 'itemLayout'");
  }

  @Override public void unbind(T target) {
    target.ivToolsIcon = null;
    target.tvToolsName = null;
    target.itemLayout = null;
  }
}
