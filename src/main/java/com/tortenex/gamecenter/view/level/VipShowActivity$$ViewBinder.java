// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.level;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the share and submit buttons and sends clicks on either one to the same onViewClicked
 * method.
 */
public class VipShowActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.level.VipShowActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.share_btn, "field 'mShareBtn' and method 'onViewClicked'");
    target.mShareBtn = finder.castView(view, R.id.share_btn, "field 'mShareBtn'");
    // Both listeners pass the clicked view, so onViewClicked has to tell the two buttons apart by
    // that view. The debouncing base class drops a second click that comes before the main thread
    // re-enables clicks.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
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

  /**
   * Clears both button fields so the activity no longer holds them.
   */
  @Override public void unbind(T target) {
    target.mShareBtn = null;
    target.mSubmitBtn = null;
  }
}
