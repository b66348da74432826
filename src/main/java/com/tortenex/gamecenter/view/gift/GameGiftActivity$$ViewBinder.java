/*
 * Binds GameGiftActivity's four view fields to the views in its layout, and clears them again.
 * bind looks up each id with findRequiredView, passing a description of the field for error
 * messages, then casts the view to the field's type; unbind sets the same four fields back to
 * null.
 */
package com.tortenex.gamecenter.view.gift;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class GameGiftActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.gift.GameGiftActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids makes binding throw instead of
    // leaving that field null.
    view = finder.findRequiredView(source, R.id.right_picture, "field 'rightPicture'");
    target.rightPicture = finder.castView(view, R.id.right_picture, "field 'rightPicture'");
    view = finder.findRequiredView(source, R.id.right_icon, "field 'rightIcon'");
    target.rightIcon = finder.castView(view, R.id.right_icon, "field 'rightIcon'");
    view = finder.findRequiredView(source, R.id.tab_game_gift, "field 'tabGameGift'");
    target.tabGameGift = finder.castView(view, R.id.tab_game_gift, "field 'tabGameGift'");
    view = finder.findRequiredView(source, R.id.vp_game_gift, "field 'vpGameGift'");
    target.vpGameGift = finder.castView(view, R.id.vp_game_gift, "field 'vpGameGift'");
  }

  /**
   * After this the target holds no view references, so bind must run again before any of these
   * fields are used.
   */
  @Override public void unbind(T target) {
    target.rightPicture = null;
    target.rightIcon = null;
    target.tabGameGift = null;
    target.vpGameGift = null;
  }
}
