// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.level.dialog;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the dialog's title, content and button views and routes button clicks to onViewClicked.
 */
public class RewardDialog$$ViewBinder<T extends com.tortenex.gamecenter.view.level.dialog.RewardDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    // Only tv_button gets a listener, and the debouncing base drops a second click that comes
    // before the main thread re-enables clicks. doClick calls onViewClicked with no argument, so
    // the clicked view is not passed on.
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
   * Clears the three fields so the dialog no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvContent = null;
    target.tvButton = null;
  }
}
