/*
 * Attaches the question, answer, confirm, content, error and phone-link views of an
 * UnbindQuestionByAnswerActivity to its fields, and routes clicks on the confirm view and the
 * phone link to the activity's onViewClicked. unbind clears the same six fields that bind set.
 */
package com.tortenex.gamecenter.view.security;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class UnbindQuestionByAnswerActivity$$ViewBinder<T extends UnbindQuestionByAnswerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing, so all six views
    // must be in the layout.
    view = finder.findRequiredView(source, R.id.tv_question, "field 'tvQuestion'");
    target.tvQuestion = finder.castView(view, R.id.tv_question, "field 'tvQuestion'");
    view = finder.findRequiredView(source, R.id.et_answer, "field 'etAnswer'");
    target.etAnswer = finder.castView(view, R.id.et_answer, "field 'etAnswer'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    // Clicks are debounced, and the activity also refuses a second submission while one is
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'tvError'");
    target.tvError = finder.castView(view, R.id.tv_error, "field 'tvError'");
    view = finder.findRequiredView(source, R.id.tv_goto_phone, "field 'tvGotoPhone' and method 'onViewClicked'");
    target.tvGotoPhone = finder.castView(view, R.id.tv_goto_phone, "field 'tvGotoPhone'");
    // The phone link shares the same handler; the activity tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvQuestion = null;
    target.etAnswer = null;
    target.tvOk = null;
    target.layoutContent = null;
    target.tvError = null;
    target.tvGotoPhone = null;
  }
}
