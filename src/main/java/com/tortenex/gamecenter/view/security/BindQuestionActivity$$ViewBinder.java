/*
 * Connects BindQuestionActivity's layout to its fields. bind finds each required view by id, casts
 * it into the matching target field, and gives only the confirm view a debouncing listener that
 * calls target.onViewClicked. unbind nulls the same four fields.
 */
package com.tortenex.gamecenter.view.security;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class BindQuestionActivity$$ViewBinder<T extends BindQuestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sp_type, "field 'spType'");
    target.spType = finder.castView(view, R.id.sp_type, "field 'spType'");
    view = finder.findRequiredView(source, R.id.et_answer, "field 'etAnswer'");
    target.etAnswer = finder.castView(view, R.id.et_answer, "field 'etAnswer'");
    // Lookup fails if the layout lacks this id; the message names both the field and the click
    // method relying on it.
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
    target.spType = null;
    target.etAnswer = null;
    target.tvOk = null;
    target.layoutContent = null;
  }
}
