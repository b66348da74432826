// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.subscribe;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the web view, title bar and submit button into the target's fields and forwards submit
 * taps, with the tapped view, to target.onViewClicked; unbind clears all three fields.
 */
public class SubscribeWebActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.subscribe.SubscribeWebActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    // This is a required lookup: a layout without this id makes bind throw with the quoted
    // description instead of leaving mSubmitBtn null. Repeated taps are debounced.
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'onViewClicked'");
    target.mSubmitBtn = finder.castView(view, R.id.submit_btn, "field 'mSubmitBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
    target.mTitleBar = null;
    target.mSubmitBtn = null;
  }
}
