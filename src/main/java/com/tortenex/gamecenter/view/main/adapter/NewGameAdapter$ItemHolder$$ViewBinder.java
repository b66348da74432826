// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.main.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the eight views of one new-game item holder by id. Each id is required by findRequiredView
 * and cast to its field's type. The game_intro id fills the mGameIntro field.
 */
public class NewGameAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.main.adapter.NewGameAdapter.ItemHolder> implements ViewBinder<T> {
  /**
   * Lookups run in field order. A missing or mistyped view throws with the field's name, and the
   * fields before it stay assigned.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_online_time, "field 'tvOnlineTime'");
    target.tvOnlineTime = finder.castView(view, R.id.tv_online_time, "field 'tvOnlineTime'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view = finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
    target.tvGameName = finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
    view = finder.findRequiredView(source, R.id.tv_starter, "field 'tvStarter'");
    target.tvStarter = finder.castView(view, R.id.tv_starter, "field 'tvStarter'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.game_intro, "field 'mGameIntro'");
    target.mGameIntro = finder.castView(view, R.id.game_intro, "field 'mGameIntro'");
    view = finder.findRequiredView(source, R.id.give_tip, "field 'giveTip'");
    target.giveTip = finder.castView(view, R.id.give_tip, "field 'giveTip'");
  }

  /**
   * Nulls all eight fields assigned in bind so the holder drops its view references. A field added
   * to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.ivImg = null;
    target.tvOnlineTime = null;
    target.tvButton = null;
    target.tvGameName = null;
    target.tvStarter = null;
    target.layoutContent = null;
    target.mGameIntro = null;
    target.giveTip = null;
  }
}
