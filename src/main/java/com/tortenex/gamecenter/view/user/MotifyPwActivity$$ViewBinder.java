// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.user;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills MotifyPwActivity's account text and input, both password inputs, the button, the code
 * input, the send-code view and the code layout from its layout.
 */
public class MotifyPwActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.user.MotifyPwActivity> implements ViewBinder<T> {
  /**
   * All eight views are required: findRequiredView fails with the quoted field name at the first
   * id missing from source, and the fields after it stay unset. castView casts each view to the
   * type its field declares. No click handlers are bound here.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.account_text_view, "field 'accountTextView'");
    target.accountTextView = finder.castView(view, R.id.account_text_view, "field 'accountTextView'");
    view = finder.findRequiredView(source, R.id.account, "field 'account'");
    target.account = finder.castView(view, R.id.account, "field 'account'");
    view = finder.findRequiredView(source, R.id.pw_1, "field 'pw1'");
    target.pw1 = finder.castView(view, R.id.pw_1, "field 'pw1'");
    view = finder.findRequiredView(source, R.id.pw_2, "field 'pw2'");
    target.pw2 = finder.castView(view, R.id.pw_2, "field 'pw2'");
    view = finder.findRequiredView(source, R.id.motify_btn, "field 'motifyBtn'");
    target.motifyBtn = finder.castView(view, R.id.motify_btn, "field 'motifyBtn'");
    view = finder.findRequiredView(source, R.id.code_edit, "field 'codeEdit'");
    target.codeEdit = finder.castView(view, R.id.code_edit, "field 'codeEdit'");
    view = finder.findRequiredView(source, R.id.send_code, "field 'sendCode'");
    target.sendCode = finder.castView(view, R.id.send_code, "field 'sendCode'");
    view = finder.findRequiredView(source, R.id.code_layout, "field 'codeLayout'");
    target.codeLayout = finder.castView(view, R.id.code_layout, "field 'codeLayout'");
  }

  /**
   * Clears all eight fields in the order bind set them, so the activity no longer holds any of
   * these views after unbinding. The views themselves are not changed.
   */
  @Override public void unbind(T target) {
    target.accountTextView = null;
    target.account = null;
    target.pw1 = null;
    target.pw2 = null;
    target.motifyBtn = null;
    target.codeEdit = null;
    target.sendCode = null;
    target.codeLayout = null;
  }
}
