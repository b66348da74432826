/*
 * Binds the tag row holder's mTagTv field to the view with id tag_tv found in the source, and
 * clears that field again on unbind.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class TagAdapter$ItemHolder$$ViewBinder<T extends TagAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tag_tv, "field 'mTagTv'");
    target.mTagTv = finder.castView(view, R.id.tag_tv, "field 'mTagTv'");
  }

  @Override
  public void unbind(T target) {
    target.mTagTv = null;
  }
}
