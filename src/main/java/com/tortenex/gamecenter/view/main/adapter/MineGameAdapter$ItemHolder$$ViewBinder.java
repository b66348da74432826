/*
 * Copies the six views of a MineGameAdapter.ItemHolder row into the holder's fields, and clears
 * them again. bind looks up each id with findRequiredView, which fails when the view is absent.
 * castView then assigns the view to the typed field, and the quoted field name only labels errors.
 * unbind sets the same six fields back to null so the holder stops pointing at the row's views.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class MineGameAdapter$ItemHolder$$ViewBinder<T extends MineGameAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.download_button, "field 'downloadButton'");
    target.downloadButton = finder.castView(view, R.id.download_button, "field 'downloadButton'");
    view = finder.findRequiredView(source, R.id.h5_btn, "field 'h5Btn'");
    target.h5Btn = finder.castView(view, R.id.h5_btn, "field 'h5Btn'");
  }

  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvStatus = null;
    target.rlContent = null;
    target.tvName = null;
    target.downloadButton = null;
    target.h5Btn = null;
  }
}
