/*
 * Binds ForgetActivity's account field by id and attaches a debouncing listener to the submit
 * button that calls the no-argument target.onViewClicked. unbind clears only the field, since the
 * button is not stored.
 */
package com.tortenex.gamecenter.view.security;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class ForgetActivity$$ViewBinder<T extends ForgetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    // Lookup fails with an error if the layout has no such id.
    view = finder.findRequiredView(source, R.id.tv_button, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etAccount = null;
  }
}
