// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.h5game;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds three views of an H5GameActivity. bind looks up each id in the source with
 * findRequiredView, which fails with the quoted field description when the view is absent, then
 * casts the view and stores it in the target's ibShare, layoutToAdd or mWebView field. unbind sets
 * those same three fields back to null, so the target no longer holds the views.
 */
public class H5GameActivity$$ViewBinder<T extends com.tortenex.gamecenter.h5game.H5GameActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_share, "field 'ibShare'");
    target.ibShare = finder.castView(view, R.id.ib_share, "field 'ibShare'");
    view = finder.findRequiredView(source, R.id.layout_to_add, "field 'layoutToAdd'");
    target.layoutToAdd = finder.castView(view, R.id.layout_to_add, "field 'layoutToAdd'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    target.ibShare = null;
    target.layoutToAdd = null;
    target.mWebView = null;
  }
}
