// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.detail.dialog;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the dialog's web view and recommendation list, and wires a click on tv_close to the
 * dialog's onViewClicked.
 */
public class OffNoticeDialog$$ViewBinder<T extends com.tortenex.gamecenter.view.detail.dialog.OffNoticeDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.rv_recommend, "field 'rvRecommend'");
    target.rvRecommend = finder.castView(view, R.id.rv_recommend, "field 'rvRecommend'");
    // tv_close gets no field; it is only found so a listener can be set on it.
    // DebouncingOnClickListener drops taps that follow too quickly, so onViewClicked runs once per
    // burst.
    view = finder.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  /**
   * Only the two fields are cleared; the listener set on tv_close stays attached to that view.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.rvRecommend = null;
  }
}
