/*
 * Binds UnbindEmailByPhoneActivity's views to its three fields and sends taps on tv_resend and
 * tv_button to onViewClicked. unbind nulls those three fields.
 */
package com.tortenex.gamecenter.view.security;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class UnbindEmailByPhoneActivity$$ViewBinder<T extends UnbindEmailByPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_user, "field 'tvUser'");
    target.tvUser = finder.castView(view, R.id.tv_user, "field 'tvUser'");
    view = finder.findRequiredView(source, R.id.et_sms, "field 'etSms'");
    target.etSms = finder.castView(view, R.id.et_sms, "field 'etSms'");
    view = finder.findRequiredView(source, R.id.tv_resend, "field 'tvResend' and method 'onViewClicked'");
    target.tvResend = finder.castView(view, R.id.tv_resend, "field 'tvResend'");
    // The listener passes the view through so onViewClicked can switch on its id; the debouncing
    // base collapses rapid repeat taps.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    // tv_button has no field in the activity, so it is looked up only to attach its listener and
    // is not touched by unbind.
    view = finder.findRequiredView(source, R.id.tv_button, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.tvUser = null;
    target.etSms = null;
    target.tvResend = null;
  }
}
