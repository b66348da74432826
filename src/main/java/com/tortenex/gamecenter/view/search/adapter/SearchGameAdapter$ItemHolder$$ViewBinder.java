/*
 * Binds the views of SearchGameAdapter.ItemHolder. bind looks up seven required views in source:
 * the icon, name, time, info, welfare and state texts, and the label list. It casts each one into
 * the matching holder field. unbind sets every one of those fields back to null. The holder calls
 * this binder from its constructor, so every field is filled before the adapter binds any data to
 * it.
 */
package com.tortenex.gamecenter.view.search.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class SearchGameAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.search.adapter.SearchGameAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_game_icon, "field 'ivGameIcon'");
    target.ivGameIcon = finder.castView(view, R.id.iv_game_icon, "field 'ivGameIcon'");
    view = finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
    target.tvGameName = finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
    view = finder.findRequiredView(source, R.id.tv_game_time, "field 'tvGameTime'");
    target.tvGameTime = finder.castView(view, R.id.tv_game_time, "field 'tvGameTime'");
    view = finder.findRequiredView(source, R.id.tv_game_info, "field 'tvGameInfo'");
    target.tvGameInfo = finder.castView(view, R.id.tv_game_info, "field 'tvGameInfo'");
    view = finder.findRequiredView(source, R.id.tv_welfare, "field 'tvWelfare'");
    target.tvWelfare = finder.castView(view, R.id.tv_welfare, "field 'tvWelfare'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    // The label list is bound like the other views; its adapter and layout manager are set later
    // by the adapter.
    view = finder.findRequiredView(source, R.id.rv_label, "field 'rvLabel'");
    target.rvLabel = finder.castView(view, R.id.rv_label, "field 'rvLabel'");
  }

  @Override
  public void unbind(T target) {
    target.ivGameIcon = null;
    target.tvGameName = null;
    target.tvGameTime = null;
    target.tvGameInfo = null;
    target.tvWelfare = null;
    target.tvState = null;
    target.rvLabel = null;
  }
}
