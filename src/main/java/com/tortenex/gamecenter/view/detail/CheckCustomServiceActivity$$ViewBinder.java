/*
 * Binds a CheckCustomServiceActivity by casting the `et_info` and `tv_result` views into fields.
 * It also wires a click on `tv_check` to `onViewClicked` through a debouncing listener. `tv_check`
 * is looked up only to attach the listener and is kept in no field. That is why `unbind` clears
 * just the two fields.
 */
package com.tortenex.gamecenter.view.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class CheckCustomServiceActivity$$ViewBinder<T extends CheckCustomServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_info, "field 'etInfo'");
    target.etInfo = finder.castView(view, R.id.et_info, "field 'etInfo'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    // The description names only the method because this view has no field to fill.
    view = finder.findRequiredView(source, R.id.tv_check, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etInfo = null;
    target.tvResult = null;
  }
}
