/*
 * Connects UnbindEmailByCodeActivity's views to its six fields and routes taps on tv_resend and
 * tv_ok to its single onViewClicked handler. bind resolves each id in source and casts it to the
 * field's type, and unbind nulls the same six fields.
 */
package com.tortenex.gamecenter.view.security;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class UnbindEmailByCodeActivity$$ViewBinder<T extends UnbindEmailByCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws when the id is missing, so the layout must contain all six ids.
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.et_sms, "field 'etSms'");
    target.etSms = finder.castView(view, R.id.et_sms, "field 'etSms'");
    view = finder.findRequiredView(source, R.id.tv_resend, "field 'tvResend' and method 'onViewClicked'");
    target.tvResend = finder.castView(view, R.id.tv_resend, "field 'tvResend'");
    // Debounced listener: a burst of taps on resend collapses to one call, on top of the
    // activity's own in-flight and countdown guards.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    // tv_ok shares the same handler, which switches on the view id to choose between sending a
    // code and submitting.
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
  }

  /**
   * Only field references are dropped; the click listeners set in bind remain attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.layoutContent = null;
    target.tvMsg = null;
    target.tvEmail = null;
    target.etSms = null;
    target.tvResend = null;
    target.tvOk = null;
  }
}
