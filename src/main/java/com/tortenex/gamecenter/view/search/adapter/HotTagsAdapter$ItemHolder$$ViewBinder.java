/*
 * Binds HotTagsAdapter.ItemHolder. bind finds the required tag TextView in source and casts it
 * into tvTags, and unbind clears that field.
 */
package com.tortenex.gamecenter.view.search.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class HotTagsAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.search.adapter.HotTagsAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tags, "field 'tvTags'");
    target.tvTags = finder.castView(view, R.id.tv_tags, "field 'tvTags'");
  }

  @Override
  public void unbind(T target) {
    target.tvTags = null;
  }
}
