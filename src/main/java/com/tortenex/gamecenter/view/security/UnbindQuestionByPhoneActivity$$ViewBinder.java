/*
 * Binds the user, code and resend views of an UnbindQuestionByPhoneActivity to its fields, and
 * routes clicks on the resend view and on tv_button to the activity's onViewClicked.
 */
package com.tortenex.gamecenter.view.security;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class UnbindQuestionByPhoneActivity$$ViewBinder<T extends UnbindQuestionByPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted text when the layout lacks the id.
    view = finder.findRequiredView(source, R.id.tv_user, "field 'tvUser'");
    target.tvUser = finder.castView(view, R.id.tv_user, "field 'tvUser'");
    view = finder.findRequiredView(source, R.id.et_sms, "field 'etSms'");
    target.etSms = finder.castView(view, R.id.et_sms, "field 'etSms'");
    view = finder.findRequiredView(source, R.id.tv_resend, "field 'tvResend' and method 'onViewClicked'");
    target.tvResend = finder.castView(view, R.id.tv_resend, "field 'tvResend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_button is looked up only to attach its click listener; the activity has no field for it.
    view = finder.findRequiredView(source, R.id.tv_button, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the three fields that bind assigned; tv_button has no field to clear.
   */
  @Override public void unbind(T target) {
    target.tvUser = null;
    target.etSms = null;
    target.tvResend = null;
  }
}
