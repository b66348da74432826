/*
 * Binds ChoiceActivity's layout. bind finds the question view, the email view and the content
 * layout by id and stores each in its target field. Clicks on the two option views go through
 * debouncing listeners to target.onViewClicked. unbind clears the three fields.
 */
package com.tortenex.gamecenter.view.security;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class ChoiceActivity$$ViewBinder<T extends ChoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_question, "field 'tvQuestion' and method 'onViewClicked'");
    target.tvQuestion = finder.castView(view, R.id.tv_question, "field 'tvQuestion'");
    // Both option views share one handler, and ChoiceActivity tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail' and method 'onViewClicked'");
    target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  /**
   * Nulls the fields only; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvQuestion = null;
    target.tvEmail = null;
    target.layoutContent = null;
  }
}
