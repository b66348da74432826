// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.user;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills BindActivity's login button, phone and SMS inputs, and get-SMS text from its layout, and
 * clears them in unbind.
 */
public class BindActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.user.BindActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView fails with the quoted field name if its id is missing from source. Bind
   * stops at the first absent view, and later fields stay unset.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_button, "field 'mLoginButton'");
    target.mLoginButton = finder.castView(view, R.id.login_button, "field 'mLoginButton'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_sms, "field 'etSms'");
    target.etSms = finder.castView(view, R.id.et_sms, "field 'etSms'");
    view = finder.findRequiredView(source, R.id.tv_get_sms, "field 'tvGetSms'");
    target.tvGetSms = finder.castView(view, R.id.tv_get_sms, "field 'tvGetSms'");
  }

  /**
   * Only the four references are cleared; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.mLoginButton = null;
    target.etPhone = null;
    target.etSms = null;
    target.tvGetSms = null;
  }
}
