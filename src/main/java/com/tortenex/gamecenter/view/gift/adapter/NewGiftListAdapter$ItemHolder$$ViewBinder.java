/*
 * Wires the row views of a gift list item holder. bind looks up each required view by resource id
 * in the row, casts it to the declared field type and stores it on the holder, and unbind clears
 * the same five fields. ButterKnife finds this class by its name when ItemHolder calls
 * ButterKnife.bind, so the name must follow the holder's binary class name.
 */
package com.tortenex.gamecenter.view.gift.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class NewGiftListAdapter$ItemHolder$$ViewBinder<T extends NewGiftListAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the row layout, and the quoted text names
    // the field in that error.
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
