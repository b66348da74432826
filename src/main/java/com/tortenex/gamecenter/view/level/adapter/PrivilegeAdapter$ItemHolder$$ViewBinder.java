// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.level.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the three fields of one row, mApplyTime, mApplyMoney and mApplyStatus, from the views
 * apply_time, apply_money and apply_status.
 */
public class PrivilegeAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.level.adapter.PrivilegeAdapter.ItemHolder> implements ViewBinder<T> {
  /**
   * Every lookup is required. If the row layout lacks one of the IDs, or the view there cannot be
   * cast to its field's type, binding throws.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.apply_time, "field 'mApplyTime'");
    target.mApplyTime = finder.castView(view, R.id.apply_time, "field 'mApplyTime'");
    view = finder.findRequiredView(source, R.id.apply_money, "field 'mApplyMoney'");
    target.mApplyMoney = finder.castView(view, R.id.apply_money, "field 'mApplyMoney'");
    view = finder.findRequiredView(source, R.id.apply_status, "field 'mApplyStatus'");
    target.mApplyStatus = finder.castView(view, R.id.apply_status, "field 'mApplyStatus'");
  }

  /**
   * Clears the three fields.
   */
  @Override public void unbind(T target) {
    target.mApplyTime = null;
    target.mApplyMoney = null;
    target.mApplyStatus = null;
  }
}
