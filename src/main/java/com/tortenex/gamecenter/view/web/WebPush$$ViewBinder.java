// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.web;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills WebPush's mWebView from the layout, so bind has to run before the target uses that field.
 */
public class WebPush$$ViewBinder<T extends com.tortenex.gamecenter.view.web.WebPush> implements ViewBinder<T> {
  /**
   * findRequiredView throws, naming the field, if source has no view with id web_view, so a
   * missing view fails here at bind time instead of later as a null field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
  }

  /**
   * Clears the field so the target no longer holds the view.
   */
  @Override public void unbind(T target) {
    target.mWebView = null;
  }
}
