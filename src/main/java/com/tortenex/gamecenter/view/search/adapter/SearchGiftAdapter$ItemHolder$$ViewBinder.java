/*
 * Wires a gift row holder to its five views: bind finds each required id in the source view and
 * casts it into the matching field (icon, name, consume text, info text and progress ring), and
 * unbind sets the same five fields to null so a detached holder keeps no views.
 */
package com.tortenex.gamecenter.view.search.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class SearchGiftAdapter$ItemHolder$$ViewBinder<T extends SearchGiftAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout that lacks one of these ids stops the bind at that
    // field, and the quoted field name appears in the error.
    view = finder.findRequiredView(source, R.id.iv_game_icon, "field 'ivGameIcon'");
    target.ivGameIcon = finder.castView(view, R.id.iv_game_icon, "field 'ivGameIcon'");
    view = finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
    target.tvGameName = finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
    view = finder.findRequiredView(source, R.id.tv_consume, "field 'tvConsume'");
    target.tvConsume = finder.castView(view, R.id.tv_consume, "field 'tvConsume'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.gift_progress, "field 'giftProgress'");
    target.giftProgress = finder.castView(view, R.id.gift_progress, "field 'giftProgress'");
  }

  @Override
  public void unbind(T target) {
    target.ivGameIcon = null;
    target.tvGameName = null;
    target.tvConsume = null;
    target.tvInfo = null;
    target.giftProgress = null;
  }
}
