/*
 * Looks up six views of the withdraw screen by resource id (notice text, payout account text and
 * its row, amount, and the confirm and exit buttons), casts each and stores it on the activity,
 * then clears all six on unbind. The activity's ButterKnife.bind call in initData runs bind, so
 * the fields are usable only after that point.
 */
package com.tortenex.gamecenter.view.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class ApplyEventWithdrawActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.user.ApplyEventWithdrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field name instead of leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = (TextView) finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
    view = finder.findRequiredView(source, R.id.tv_alipay, "field 'tvAlipay'");
    target.tvAlipay = (TextView) finder.castView(view, R.id.tv_alipay, "field 'tvAlipay'");
    view = finder.findRequiredView(source, R.id.layout_alipay, "field 'layoutAlipay'");
    target.layoutAlipay = (LinearLayout) finder.castView(view, R.id.layout_alipay, "field 'layoutAlipay'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = (TextView) finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.tvOk = (TextView) finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view = finder.findRequiredView(source, R.id.tv_exit, "field 'tvExit'");
    target.tvExit = (TextView) finder.castView(view, R.id.tv_exit, "field 'tvExit'");
  }

  @Override
  public void unbind(T target) {
    target.tvNotice = null;
    target.tvAlipay = null;
    target.layoutAlipay = null;
    target.tvAmount = null;
    target.tvOk = null;
    target.tvExit = null;
  }
}
