// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.recharge.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds one KCoin record row's time, amount, remaining balance and info views onto its ViewHolder.
 */
public class KCoinRecordAdapter$ViewHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.recharge.adapter.KCoinRecordAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * The ids tv_time and tv_money also appear in the other record rows' binders, but each binder
   * looks them up only inside the row it is given as source.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_money_left, "field 'tvMoneyLeft'");
    target.tvMoneyLeft = finder.castView(view, R.id.tv_money_left, "field 'tvMoneyLeft'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
  }

  /**
   * Clears the four fields that bind set.
   */
  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvMoney = null;
    target.tvMoneyLeft = null;
    target.tvInfo = null;
  }
}
