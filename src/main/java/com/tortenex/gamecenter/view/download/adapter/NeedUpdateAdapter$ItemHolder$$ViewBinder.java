// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.download.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds one row of the update list: icon, name, info line, intro text and action button.
 */
public class NeedUpdateAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.download.adapter.NeedUpdateAdapter.ItemHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // These ids match those in the download row binder. Lookups stay inside the given source, so
    // the two row layouts can share id names.
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.game_name, "field 'gameName'");
    target.gameName = finder.castView(view, R.id.game_name, "field 'gameName'");
    view = finder.findRequiredView(source, R.id.game_info, "field 'gameInfo'");
    target.gameInfo = finder.castView(view, R.id.game_info, "field 'gameInfo'");
    view = finder.findRequiredView(source, R.id.game_intro, "field 'gameIntro'");
    target.gameIntro = finder.castView(view, R.id.game_intro, "field 'gameIntro'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
  }

  @Override public void unbind(T target) {
    // Every field set in bind is reset.
    target.icon = null;
    target.gameName = null;
    target.gameInfo = null;
    target.gameIntro = null;
    target.tvButton = null;
  }
}
