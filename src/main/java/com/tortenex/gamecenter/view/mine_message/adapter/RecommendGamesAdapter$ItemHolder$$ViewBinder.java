/*
 * Looks up the tag, name and image views of a recommended game row and stores them in its holder,
 * then releases them on unbind.
 */
package com.tortenex.gamecenter.view.mine_message.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class RecommendGamesAdapter$ItemHolder$$ViewBinder<T extends RecommendGamesAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description if the layout lacks the id, and castView
    // converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.tv_game_tag, "field 'gameTagTv'");
    target.gameTagTv = finder.castView(view, R.id.tv_game_tag, "field 'gameTagTv'");
    view = finder.findRequiredView(source, R.id.tv_game_name, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.tv_game_name, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.iv_game_img, "field 'gameImgIv'");
    target.gameImgIv = finder.castView(view, R.id.iv_game_img, "field 'gameImgIv'");
  }

  @Override
  public void unbind(T target) {
    target.gameTagTv = null;
    target.nameTv = null;
    target.gameImgIv = null;
  }
}
