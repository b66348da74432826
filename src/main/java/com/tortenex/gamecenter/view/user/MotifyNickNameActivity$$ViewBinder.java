// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.user;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills MotifyNickNameActivity's nickname input and button, and routes the button's clicks to the
 * activity's no-argument onClick.
 */
public class MotifyNickNameActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.user.MotifyNickNameActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nickname_edit_text, "field 'nicknameEditText'");
    target.nicknameEditText = finder.castView(view, R.id.nickname_edit_text, "field 'nicknameEditText'");
    view = finder.findRequiredView(source, R.id.motify_btn, "field 'motifyBtn' and method 'onClick'");
    target.motifyBtn = finder.castView(view, R.id.motify_btn, "field 'motifyBtn'");
    // The debouncing listener drops repeat clicks until the main thread re-enables it, so one
    // quick double tap runs onClick once. The view passed to doClick is ignored.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Only the two fields are cleared; the click listener stays on motify_btn.
   */
  @Override public void unbind(T target) {
    target.nicknameEditText = null;
    target.motifyBtn = null;
  }
}
