/*
 * Finds the grid cell's thumbnail and selection-mark image views in the inflated item layout and
 * assigns them to the holder, failing if either id is absent. Unbind clears both fields.
 */
package com.tortenex.gamecenter.view.common.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class ImageSelectAdapter$ViewHolder$$ViewBinder<T extends ImageSelectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item, "field 'ivItem'");
    target.ivItem = finder.castView(view, R.id.iv_item, "field 'ivItem'");
    view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
    target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
  }

  @Override public void unbind(T target) {
    target.ivItem = null;
    target.ivSelect = null;
  }
}
