/*
 * Binds an ApplyCustomServiceActivity to its inflated views. `bind` looks up each required id in
 * `source`, casts the view into the matching field on `target`, and attaches the submit button's
 * click handler. `unbind` clears those fields again. The fields stay null until `bind` has run, so
 * the activity must bind before it touches them.
 */
package com.tortenex.gamecenter.view.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class ApplyCustomServiceActivity$$ViewBinder<T extends ApplyCustomServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_qq, "field 'etQq'");
    target.etQq = finder.castView(view, R.id.et_qq, "field 'etQq'");
    view = finder.findRequiredView(source, R.id.et_wechat, "field 'etWechat'");
    target.etWechat = finder.castView(view, R.id.et_wechat, "field 'etWechat'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    // One lookup serves both the `tvSubmit` field and the click listener, so the description
    // string names both; it appears in the error if the view is missing.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // `DebouncingOnClickListener` drops rapid repeated clicks before `doClick` runs, so one tap
    // cannot call `onViewClicked` twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  /**
   * Nulls each field set in `bind` so the activity stops holding the views; the click listener
   * stays attached to the `tv_submit` view itself.
   */
  @Override public void unbind(T target) {
    target.etQq = null;
    target.etWechat = null;
    target.etPhone = null;
    target.tvSubmit = null;
    target.layoutContent = null;
  }
}
