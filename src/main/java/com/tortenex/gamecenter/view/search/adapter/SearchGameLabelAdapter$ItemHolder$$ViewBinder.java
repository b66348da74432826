/*
 * Connects a label row's holder to its view for ButterKnife: bind looks up the required
 * tv_label_name view in the source and casts it into tvLabelName, and unbind sets that field back
 * to null so the holder no longer holds the view.
 */
package com.tortenex.gamecenter.view.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class SearchGameLabelAdapter$ItemHolder$$ViewBinder<T extends SearchGameLabelAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_label_name, "field 'tvLabelName'");
    target.tvLabelName = finder.castView(view, R.id.tv_label_name, "field 'tvLabelName'");
  }

  @Override
  public void unbind(T target) {
    target.tvLabelName = null;
  }
}
