/*
 * Fills and clears the four view fields of NewGameListAdapter.ItemHolder for ButterKnife. bind
 * looks up each id in the source view, requires it to exist and casts it to the field's type,
 * while unbind sets the same fields back to null.
 */
package com.tortenex.gamecenter.view.gift.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class NewGameListAdapter$ItemHolder$$ViewBinder<T extends NewGameListAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from the source
    // view.
    view = finder.findRequiredView(source, R.id.iv_game_icon, "field 'ivGameIcon'");
    target.ivGameIcon = (RoundedImageView) finder.castView(view, R.id.iv_game_icon, "field 'ivGameIcon'");
    view = finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
    target.tvGameName = (TextView) finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
    view = finder.findRequiredView(source, R.id.tv_game_time, "field 'tvGameTime'");
    target.tvGameTime = (TextView) finder.castView(view, R.id.tv_game_time, "field 'tvGameTime'");
    view = finder.findRequiredView(source, R.id.tv_gift_count, "field 'tvGiftCount'");
    target.tvGiftCount = (TextView) finder.castView(view, R.id.tv_gift_count, "field 'tvGiftCount'");
  }

  @Override
  public void unbind(T target) {
    target.ivGameIcon = null;
    target.tvGameName = null;
    target.tvGameTime = null;
    target.tvGiftCount = null;
  }
}
