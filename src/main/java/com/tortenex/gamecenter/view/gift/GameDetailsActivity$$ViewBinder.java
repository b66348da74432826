/*
 * Generated ButterKnife binder for GameDetailsActivity. bind looks up seven required views by id
 * in the source, casts each one to its field's declared type and assigns it to the target
 * activity. unbind sets every one of those fields back to null.
 */
package com.tortenex.gamecenter.view.gift;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class GameDetailsActivity$$ViewBinder<T extends GameDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field name if the layout has no view with that id.
    // castView then converts the found view to the field's type, such as RoundedImageView for
    // ivGameIcon or XRecyclerView for rvGift.
    target.ivGameIcon = finder.castView(finder.findRequiredView(source, R.id.iv_game_icon, "field 'ivGameIcon'"), R.id.iv_game_icon, "field 'ivGameIcon'");
    target.tvGameName = finder.castView(finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'"), R.id.tv_game_name, "field 'tvGameName'");
    target.tvGameDesc = finder.castView(finder.findRequiredView(source, R.id.tv_game_desc, "field 'tvGameDesc'"), R.id.tv_game_desc, "field 'tvGameDesc'");
    target.tvGiftNumber = finder.castView(finder.findRequiredView(source, R.id.tv_gift_number, "field 'tvGiftNumber'"), R.id.tv_gift_number, "field 'tvGiftNumber'");
    target.tvState = finder.castView(finder.findRequiredView(source, R.id.tv_state, "field 'tvState'"), R.id.tv_state, "field 'tvState'");
    target.rvGift = finder.castView(finder.findRequiredView(source, R.id.rv_gift, "field 'rvGift'"), R.id.rv_gift, "field 'rvGift'");
    target.llParent = finder.castView(finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'"), R.id.ll_parent, "field 'llParent'");
  }

  @Override public void unbind(T target) {
    target.ivGameIcon = null;
    target.tvGameName = null;
    target.tvGameDesc = null;
    target.tvGiftNumber = null;
    target.tvState = null;
    target.rvGift = null;
    target.llParent = null;
  }
}
