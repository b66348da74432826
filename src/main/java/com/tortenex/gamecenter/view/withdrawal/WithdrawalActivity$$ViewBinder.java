// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.withdrawal;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class WithdrawalActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.withdrawal.WithdrawalActivity> implements ViewBinder<T> {
  /**
   * Binds six views, and two of them, tv_withdraw and record_text_view, also get listeners that
   * call the same onClick with the tapped view, so onClick has to tell them apart by its argument.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Throws at bind time with this description if source has no tv_withdraw view.
    view = finder.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onClick'");
    target.tvWithdraw = finder.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'");
    // The listener is debounced, so a second tap that comes before it re-enables is ignored.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The remaining lookups are display-only fields, and each one stands alone, so their order
    // among themselves doesn't matter.
    view = finder.findRequiredView(source, R.id.tv_withdrawal_sum, "field 'tvWithdrawalSum'");
    target.tvWithdrawalSum = finder.castView(view, R.id.tv_withdrawal_sum, "field 'tvWithdrawalSum'");
    view = finder.findRequiredView(source, R.id.tv_gold_custom, "field 'tvGoldCustom'");
    target.tvGoldCustom = finder.castView(view, R.id.tv_gold_custom, "field 'tvGoldCustom'");
    view = finder.findRequiredView(source, R.id.layout_sroll, "field 'layoutSroll'");
    target.layoutSroll = finder.castView(view, R.id.layout_sroll, "field 'layoutSroll'");
    // The listener below has the same shape as the one on tv_withdraw, and here p0 is
    // record_text_view.
    view = finder.findRequiredView(source, R.id.record_text_view, "field 'recordTextView' and method 'onClick'");
    target.recordTextView = finder.castView(view, R.id.record_text_view, "field 'recordTextView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_withdrawal_cost, "field 'tvWithdrawalCost'");
    target.tvWithdrawalCost = finder.castView(view, R.id.tv_withdrawal_cost, "field 'tvWithdrawalCost'");
  }

  /**
   * Clears all six fields, while both click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tvWithdraw = null;
    target.tvWithdrawalSum = null;
    target.tvGoldCustom = null;
    target.layoutSroll = null;
    target.recordTextView = null;
    target.tvWithdrawalCost = null;
  }
}
