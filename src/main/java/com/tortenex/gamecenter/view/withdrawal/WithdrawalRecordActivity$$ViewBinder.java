// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.withdrawal;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class WithdrawalRecordActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.withdrawal.WithdrawalRecordActivity> implements ViewBinder<T> {
  /**
   * Looks up rv_withdrawal_record and assigns it to the target, so this must run before the target
   * sets up the list; it throws if the id is missing.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_withdrawal_record, "field 'rvWithdrawalRecord'");
    target.rvWithdrawalRecord = finder.castView(view, R.id.rv_withdrawal_record, "field 'rvWithdrawalRecord'");
  }

  /**
   * Clears the list field so the target drops its view reference.
   */
  @Override public void unbind(T target) {
    target.rvWithdrawalRecord = null;
  }
}
