// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.new_game;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds OpenServiceFragment's xrvNotice field to the view with id xrv_notice, and clears it again
 * on unbind.
 */
public class OpenServiceFragment$$ViewBinder<T extends com.tortenex.gamecenter.view.new_game.OpenServiceFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Throws, naming field 'xrvNotice', when source has no view with this id; castView throws the
    // same way if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.xrv_notice, "field 'xrvNotice'");
    target.xrvNotice = finder.castView(view, R.id.xrv_notice, "field 'xrvNotice'");
  }

  @Override public void unbind(T target) {
    target.xrvNotice = null;
  }
}
