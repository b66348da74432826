// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.login;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds RegisterActivity's view fields to the views with the matching ids in its layout, and
 * clears them again on unbind. The generic bound lets the one binder serve RegisterActivity and
 * any subclass of it.
 */
public class RegisterActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.login.RegisterActivity> implements ViewBinder<T> {
  /**
   * Each field is looked up with findRequiredView, so a layout missing any of these twelve ids
   * fails at bind time instead of leaving a null field. castView then casts the view to the
   * field's declared type. The description string names the field in either error.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every lookup. Each pair of lines finds one id and stores
    // it in one field. If a lookup throws, the fields before it stay bound and the ones after it
    // are left untouched.
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_sms, "field 'etSms'");
    target.etSms = finder.castView(view, R.id.et_sms, "field 'etSms'");
    view = finder.findRequiredView(source, R.id.layout_account, "field 'layoutAccount'");
    target.layoutAccount = finder.castView(view, R.id.layout_account, "field 'layoutAccount'");
    view = finder.findRequiredView(source, R.id.iv_pwd_switch, "field 'ivPwdSwitch'");
    target.ivPwdSwitch = finder.castView(view, R.id.iv_pwd_switch, "field 'ivPwdSwitch'");
    view = finder.findRequiredView(source, R.id.layout_sms, "field 'layoutSms'");
    target.layoutSms = finder.castView(view, R.id.layout_sms, "field 'layoutSms'");
    view = finder.findRequiredView(source, R.id.tv_get_sms, "field 'tvGetSms'");
    target.tvGetSms = finder.castView(view, R.id.tv_get_sms, "field 'tvGetSms'");
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement'");
    target.tvAgreement = finder.castView(view, R.id.tv_agreement, "field 'tvAgreement'");
    view = finder.findRequiredView(source, R.id.cb_register, "field 'cbRegister'");
    target.cbRegister = finder.castView(view, R.id.cb_register, "field 'cbRegister'");
    view = finder.findRequiredView(source, R.id.register_btn, "field 'registerBtn'");
    target.registerBtn = finder.castView(view, R.id.register_btn, "field 'registerBtn'");
    view = finder.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch'");
    target.tvSwitch = finder.castView(view, R.id.tv_switch, "field 'tvSwitch'");
  }

  /**
   * Nulls every field set in bind so the activity keeps no references to its views after
   * unbinding. Any field added to bind needs a matching line here, or its view stays referenced.
   */
  @Override public void unbind(T target) {
    target.etAccount = null;
    target.etPwd = null;
    target.etPhone = null;
    target.etSms = null;
    target.layoutAccount = null;
    target.ivPwdSwitch = null;
    target.layoutSms = null;
    target.tvGetSms = null;
    target.tvAgreement = null;
    target.cbRegister = null;
    target.registerBtn = null;
    target.tvSwitch = null;
  }
}
