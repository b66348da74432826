/*
 * Wires BindEmailActivity's layout to its fields. bind looks up each required view by id in the
 * source and casts it into the matching target field. It also attaches a debouncing click listener
 * to the resend and confirm views, and that listener forwards to target.onViewClicked. unbind
 * clears the same five fields, so it belongs after bind, and the activity must not touch those
 * views afterwards.
 */
package com.tortenex.gamecenter.view.security;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class BindEmailActivity$$ViewBinder<T extends BindEmailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_email, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.et_email, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.et_sms, "field 'etSms'");
    target.etSms = finder.castView(view, R.id.et_sms, "field 'etSms'");
    // The description names both the field and the click method, so an error for a missing view
    // says what needed it. The listener goes on this same looked-up view.
    view = finder.findRequiredView(source, R.id.tv_resend, "field 'tvResend' and method 'onViewClicked'");
    target.tvResend = finder.castView(view, R.id.tv_resend, "field 'tvResend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  @Override public void unbind(T target) {
    target.etEmail = null;
    target.etSms = null;
    target.tvResend = null;
    target.tvOk = null;
    target.layoutContent = null;
  }
}
