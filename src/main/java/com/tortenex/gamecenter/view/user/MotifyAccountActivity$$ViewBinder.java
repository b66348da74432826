// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.user;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills MotifyAccountActivity's new-account, new-password and confirm-password inputs and its
 * button from the layout. No click handler is bound here.
 */
public class MotifyAccountActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.user.MotifyAccountActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field name, so the fields after it
    // stay unset. castView casts each found view to its field's type.
    view = finder.findRequiredView(source, R.id.new_account, "field 'newAccount'");
    target.newAccount = finder.castView(view, R.id.new_account, "field 'newAccount'");
    view = finder.findRequiredView(source, R.id.new_pw, "field 'newPw'");
    target.newPw = finder.castView(view, R.id.new_pw, "field 'newPw'");
    view = finder.findRequiredView(source, R.id.confirm_pw, "field 'confirmPw'");
    target.confirmPw = finder.castView(view, R.id.confirm_pw, "field 'confirmPw'");
    view = finder.findRequiredView(source, R.id.motify_btn, "field 'motifyBtn'");
    target.motifyBtn = finder.castView(view, R.id.motify_btn, "field 'motifyBtn'");
  }

  /**
   * Clears the four fields that bind set; the views are not changed.
   */
  @Override public void unbind(T target) {
    target.newAccount = null;
    target.newPw = null;
    target.confirmPw = null;
    target.motifyBtn = null;
  }
}
