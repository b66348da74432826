/*
 * Copies the required rv_game_list view from the source into GameFragment.rvGameList on bind, and
 * sets that field back to null on unbind.
 */
package com.tortenex.gamecenter.view.gift.fragment;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class GameFragment$$ViewBinder<T extends GameFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.rvGameList = finder.castView(finder.findRequiredView(source, R.id.rv_game_list, "field 'rvGameList'"), R.id.rv_game_list, "field 'rvGameList'");
  }

  @Override public void unbind(T target) {
    target.rvGameList = null;
  }
}
