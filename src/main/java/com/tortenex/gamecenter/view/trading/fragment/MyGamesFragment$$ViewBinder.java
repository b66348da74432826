// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.trading.fragment;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Sets MyGamesFragment's xrvMyGames from the fragment's view and clears it again in unbind.
 */
public class MyGamesFragment$$ViewBinder<T extends com.tortenex.gamecenter.view.trading.fragment.MyGamesFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field, when R.id.xrv_my_games is not in source. castView
    // casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.xrv_my_games, "field 'xrvMyGames'");
    target.xrvMyGames = finder.castView(view, R.id.xrv_my_games, "field 'xrvMyGames'");
  }

  @Override public void unbind(T target) {
    target.xrvMyGames = null;
  }
}
