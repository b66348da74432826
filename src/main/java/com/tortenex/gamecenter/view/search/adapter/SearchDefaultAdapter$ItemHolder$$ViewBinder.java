/*
 * Binds SearchDefaultAdapter.ItemHolder. bind finds the required game-name TextView in source and
 * casts it into tvGameName, and unbind sets the field back to null.
 */
package com.tortenex.gamecenter.view.search.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class SearchDefaultAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.search.adapter.SearchDefaultAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
    target.tvGameName = finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
  }

  @Override
  public void unbind(T target) {
    target.tvGameName = null;
  }
}
