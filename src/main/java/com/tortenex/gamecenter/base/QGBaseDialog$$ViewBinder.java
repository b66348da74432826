/*
 * Wires five views of the dialog layout into a QGBaseDialog's fields: bind looks each up by
 * resource id in source and casts it to the field's type, while unbind clears them again.
 */
package com.tortenex.gamecenter.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class QGBaseDialog$$ViewBinder<T extends QGBaseDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if an id is absent from source, and the quoted text names the field
    // in that error, so a layout lacking any of these ids fails at bind time.
    View view;
    view = finder.findRequiredView(source, R.id.dialog_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.dialog_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.dialog_content, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.dialog_content, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.fl_bottom, "field 'bottomFl'");
    target.bottomFl = finder.castView(view, R.id.fl_bottom, "field 'bottomFl'");
    view = finder.findRequiredView(source, R.id.cancel_btn, "field 'leftTv'");
    target.leftTv = finder.castView(view, R.id.cancel_btn, "field 'leftTv'");
    view = finder.findRequiredView(source, R.id.ok_btn, "field 'rightTv'");
    target.rightTv = finder.castView(view, R.id.ok_btn, "field 'rightTv'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the dialog's references to its views.
    target.titleTv = null;
    target.contentTv = null;
    target.bottomFl = null;
    target.leftTv = null;
    target.rightTv = null;
  }
}
