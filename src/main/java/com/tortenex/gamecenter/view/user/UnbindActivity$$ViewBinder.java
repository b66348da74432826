// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.user;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills UnbindActivity's phone and account texts, code input, send-code view, button and code
 * layout from its layout, without binding any click handlers.
 */
public class UnbindActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.user.UnbindActivity> implements ViewBinder<T> {
  /**
   * Each lookup fails with the quoted field name if its id is absent from source, so bind stops
   * there and the remaining fields stay unset. castView casts each view to the type its field
   * declares.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_text_view, "field 'phoneTextView'");
    target.phoneTextView = finder.castView(view, R.id.phone_text_view, "field 'phoneTextView'");
    view = finder.findRequiredView(source, R.id.account_text_view, "field 'accountTextView'");
    target.accountTextView = finder.castView(view, R.id.account_text_view, "field 'accountTextView'");
    view = finder.findRequiredView(source, R.id.code_edit, "field 'mCodeEdit'");
    target.mCodeEdit = finder.castView(view, R.id.code_edit, "field 'mCodeEdit'");
    view = finder.findRequiredView(source, R.id.send_code, "field 'mSendCode'");
    target.mSendCode = finder.castView(view, R.id.send_code, "field 'mSendCode'");
    view = finder.findRequiredView(source, R.id.motify_btn, "field 'mMotifyBtn'");
    target.mMotifyBtn = finder.castView(view, R.id.motify_btn, "field 'mMotifyBtn'");
    view = finder.findRequiredView(source, R.id.code_layout, "field 'mCodeLayout'");
    target.mCodeLayout = finder.castView(view, R.id.code_layout, "field 'mCodeLayout'");
  }

  /**
   * Clears all six fields that bind set, in the same order, leaving the views and any listeners
   * the activity attached untouched.
   */
  @Override public void unbind(T target) {
    target.phoneTextView = null;
    target.accountTextView = null;
    target.mCodeEdit = null;
    target.mSendCode = null;
    target.mMotifyBtn = null;
    target.mCodeLayout = null;
  }
}
