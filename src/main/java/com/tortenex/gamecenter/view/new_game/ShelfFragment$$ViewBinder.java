// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.new_game;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds ShelfFragment's xrvShelf field to the view with id xrv_shelf; bind must run once the
 * layout holding that id exists, or the lookup throws.
 */
public class ShelfFragment$$ViewBinder<T extends com.tortenex.gamecenter.view.new_game.ShelfFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrv_shelf, "field 'xrvShelf'");
    target.xrvShelf = finder.castView(view, R.id.xrv_shelf, "field 'xrvShelf'");
  }

  /**
   * Drops the view reference so the fragment holds no view after teardown; a later bind sets it
   * again.
   */
  @Override public void unbind(T target) {
    target.xrvShelf = null;
  }
}
