// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.level;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills a PrivilegeApplyActivity.ViewHolder's tvRepay, tvQiguoCoin, tvOk and tvCancel from the
 * view passed as source. No click handlers are attached.
 */
public class PrivilegeApplyActivity$ViewHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.level.PrivilegeApplyActivity.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each id must exist in the holder's view and match its field's type, or binding throws,
    // naming that field.
    view = finder.findRequiredView(source, R.id.tv_repay, "field 'tvRepay'");
    target.tvRepay = finder.castView(view, R.id.tv_repay, "field 'tvRepay'");
    view = finder.findRequiredView(source, R.id.tv_qiguo_coin, "field 'tvQiguoCoin'");
    target.tvQiguoCoin = finder.castView(view, R.id.tv_qiguo_coin, "field 'tvQiguoCoin'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
  }

  /**
   * Nulls the four holder fields.
   */
  @Override public void unbind(T target) {
    target.tvRepay = null;
    target.tvQiguoCoin = null;
    target.tvOk = null;
    target.tvCancel = null;
  }
}
