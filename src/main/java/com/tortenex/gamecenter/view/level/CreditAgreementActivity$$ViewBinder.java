// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.level;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Connects CreditAgreementActivity's agree_check and submit_btn views to mAgreeCheck and
 * mSubmitBtn. No listener is attached to either, so nothing here links the check state to the
 * button.
 */
public class CreditAgreementActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.level.CreditAgreementActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.agree_check, "field 'mAgreeCheck'");
    target.mAgreeCheck = finder.castView(view, R.id.agree_check, "field 'mAgreeCheck'");
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn'");
    target.mSubmitBtn = finder.castView(view, R.id.submit_btn, "field 'mSubmitBtn'");
  }

  /**
   * Nulls both fields set in bind.
   */
  @Override public void unbind(T target) {
    target.mAgreeCheck = null;
    target.mSubmitBtn = null;
  }
}
