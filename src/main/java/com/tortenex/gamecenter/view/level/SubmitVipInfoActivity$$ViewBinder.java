// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.level;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Connects SubmitVipInfoActivity's three input fields, its submit view and its content container.
 * tv_submit also gets a click handler.
 */
public class SubmitVipInfoActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.level.SubmitVipInfoActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.et_qq, "field 'etQq'");
    target.etQq = finder.castView(view, R.id.et_qq, "field 'etQq'");
    view = finder.findRequiredView(source, R.id.et_wechat, "field 'etWechat'");
    target.etWechat = finder.castView(view, R.id.et_wechat, "field 'etWechat'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Calls onViewClicked with no argument, so the tapped view is not passed on. The
          // debouncing listener above drops a repeat tap that arrives before this one is handled.
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  /**
   * Nulls the five fields; the tv_submit listener stays on its view.
   */
  @Override public void unbind(T target) {
    target.etQq = null;
    target.etWechat = null;
    target.etPhone = null;
    target.tvSubmit = null;
    target.layoutContent = null;
  }
}
