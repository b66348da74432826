/*
 * Looks up the label text view of a label row and stores it in its holder, failing if the layout
 * lacks that id, and clears the field on unbind.
 */
package com.tortenex.gamecenter.view.mine_message.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class NewMyGameLabelAdapter$ItemHolder$$ViewBinder<T extends NewMyGameLabelAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {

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
