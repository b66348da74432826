// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.recharge;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds RechargeRecordActivity's three tabs (tv_pay, tv_consumption, tv_kcoin), its pager and
 * three bottom views, and routes all three tab clicks to one onClick method.
 */
public class RechargeRecordActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.recharge.RechargeRecordActivity> implements ViewBinder<T> {
  /**
   * target is final so the anonymous listeners can capture it; each listener passes the clicked
   * view to onClick, so onClick must tell the tabs apart by that view.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    // DebouncingOnClickListener passes a click on to doClick only while a shared flag is set; it
    // then clears the flag and posts a reset, so further clicks on any such listener before the
    // reset runs are dropped.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_consumption, "field 'tvConsumption' and method 'onClick'");
    target.tvConsumption = finder.castView(view, R.id.tv_consumption, "field 'tvConsumption'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_kcoin, "field 'tvKcoin' and method 'onClick'");
    target.tvKcoin = finder.castView(view, R.id.tv_kcoin, "field 'tvKcoin'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.vp_recharge_record, "field 'vpRechargeRecord'");
    target.vpRechargeRecord = finder.castView(view, R.id.vp_recharge_record, "field 'vpRechargeRecord'");
    // The bottom views are stored uncast in plain View fields, so no castView call is made for
    // them.
    view = finder.findRequiredView(source, R.id.pay_bottom, "field 'payBottom'");
    target.payBottom = view;
    view = finder.findRequiredView(source, R.id.condumption_bottom, "field 'condumptionBottom'");
    target.condumptionBottom = view;
    view = finder.findRequiredView(source, R.id.kcoin_bottom, "field 'kcoinBottom'");
    target.kcoinBottom = view;
  }

  /**
   * Clears the seven fields only; it does not remove the click listeners set in bind.
   */
  @Override public void unbind(T target) {
    target.tvPay = null;
    target.tvConsumption = null;
    target.tvKcoin = null;
    target.vpRechargeRecord = null;
    target.payBottom = null;
    target.condumptionBottom = null;
    target.kcoinBottom = null;
  }
}
