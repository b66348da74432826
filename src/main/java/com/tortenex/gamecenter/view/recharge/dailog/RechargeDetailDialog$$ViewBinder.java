/*
 * Copies the dialog's views out of its inflated layout into its package-visible fields, then
 * clears those fields again. The dialog calls ButterKnife.bind(this) right after setContentView,
 * so every id looked up here must already exist in that layout. bind and unbind both touch the
 * same 21 fields, so a view field added to the dialog needs a matching line in each method.
 */
package com.tortenex.gamecenter.view.recharge.dailog;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

/**
 * Typed on the dialog so that bind can write straight into its package-private fields from the
 * same package.
 */
public class RechargeDetailDialog$$ViewBinder<T extends RechargeDetailDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, since each view is only needed long enough to be cast
    // and stored.
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // change that drops a view breaks here at bind time rather than later with a null.
    view = finder.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel'");
    // castView converts the found View to the field's declared type, here ImageView, and reports
    // the same description if the types don't match.
    target.ivCancel = finder.castView(view, R.id.iv_cancel, "field 'ivCancel'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_order_info, "field 'tvOrderInfo'");
    target.tvOrderInfo = finder.castView(view, R.id.tv_order_info, "field 'tvOrderInfo'");
    view = finder.findRequiredView(source, R.id.tv_activity, "field 'tvActivity'");
    target.tvActivity = finder.castView(view, R.id.tv_activity, "field 'tvActivity'");
    view = finder.findRequiredView(source, R.id.rl_activity, "field 'rlActivity'");
    target.rlActivity = finder.castView(view, R.id.rl_activity, "field 'rlActivity'");
    view = finder.findRequiredView(source, R.id.line_activity, "field 'lineActivity'");
    // No cast is needed because lineActivity is declared as a plain View.
    target.lineActivity = view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_pay_way, "field 'tvPayWay'");
    target.tvPayWay = finder.castView(view, R.id.tv_pay_way, "field 'tvPayWay'");
    view = finder.findRequiredView(source, R.id.point, "field 'point'");
    // point is also a plain View, so it is stored uncast like lineActivity.
    target.point = view;
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view = finder.findRequiredView(source, R.id.ll_info, "field 'llInfo'");
    target.llInfo = finder.castView(view, R.id.ll_info, "field 'llInfo'");
    view = finder.findRequiredView(source, R.id.iv_alipay, "field 'ivAlipay'");
    target.ivAlipay = finder.castView(view, R.id.iv_alipay, "field 'ivAlipay'");
    view = finder.findRequiredView(source, R.id.tv_alipay, "field 'tvAlipay'");
    target.tvAlipay = finder.castView(view, R.id.tv_alipay, "field 'tvAlipay'");
    view = finder.findRequiredView(source, R.id.iv_wxpay, "field 'ivWxpay'");
    target.ivWxpay = finder.castView(view, R.id.iv_wxpay, "field 'ivWxpay'");
    view = finder.findRequiredView(source, R.id.tv_wxpay, "field 'tvWxpay'");
    target.tvWxpay = finder.castView(view, R.id.tv_wxpay, "field 'tvWxpay'");
    view = finder.findRequiredView(source, R.id.iv_unionpay, "field 'ivUnionpay'");
    target.ivUnionpay = finder.castView(view, R.id.iv_unionpay, "field 'ivUnionpay'");
    view = finder.findRequiredView(source, R.id.tv_unionpay, "field 'tvUnionpay'");
    target.tvUnionpay = finder.castView(view, R.id.tv_unionpay, "field 'tvUnionpay'");
    view = finder.findRequiredView(source, R.id.ll_pay_way, "field 'llPayWay'");
    target.llPayWay = finder.castView(view, R.id.ll_pay_way, "field 'llPayWay'");
    view = finder.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay'");
    target.rlAlipay = finder.castView(view, R.id.rl_alipay, "field 'rlAlipay'");
    view = finder.findRequiredView(source, R.id.rl_wxpay, "field 'rlWxpay'");
    target.rlWxpay = finder.castView(view, R.id.rl_wxpay, "field 'rlWxpay'");
    view = finder.findRequiredView(source, R.id.rl_unionpay, "field 'rlUnionpay'");
    // This is the last of the 21 lookups; the order of the pairs does not matter because each one
    // is independent.
    target.rlUnionpay = finder.castView(view, R.id.rl_unionpay, "field 'rlUnionpay'");
  }

  /**
   * Nulls every field that bind set so the dialog no longer holds its views; the fields must not
   * be used again until bind runs.
   */
  @Override
  public void unbind(T target) {
    target.ivCancel = null;
    target.tvTitle = null;
    target.tvOrderInfo = null;
    target.tvActivity = null;
    target.rlActivity = null;
    target.lineActivity = null;
    target.tvPrice = null;
    target.tvPayWay = null;
    target.point = null;
    target.tvConfirm = null;
    target.llInfo = null;
    target.ivAlipay = null;
    target.tvAlipay = null;
    target.ivWxpay = null;
    target.tvWxpay = null;
    target.ivUnionpay = null;
    target.tvUnionpay = null;
    target.llPayWay = null;
    target.rlAlipay = null;
    target.rlWxpay = null;
    target.rlUnionpay = null;
  }
}
