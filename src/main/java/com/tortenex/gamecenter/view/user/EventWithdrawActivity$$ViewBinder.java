/*
 * Connects EventWithdrawActivity's view fields to its inflated layout and later lets go of them.
 * bind looks up each view in source by resource id, casts it to the field's declared type and
 * stores it on the target, and unbind sets the same fields back to null. Three views, tv_get_sms,
 * tv_next and tv_exit, also get a click listener that forwards to the target's onViewClicked,
 * which tells them apart by view id. bind has to run before the target reads any of these fields,
 * and unbind runs once the views are no longer needed.
 */
package com.tortenex.gamecenter.view.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class EventWithdrawActivity$$ViewBinder<T extends EventWithdrawActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a missing id makes bind fail at that lookup
   * with the quoted field description instead of leaving a null field behind. The one local view
   * is reused from lookup to lookup.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_alipay, "field 'tvAlipay'");
    // castView casts to the type of the field being assigned, so the layout's widget must match
    // that type or a subtype of it. For example, etCardName and etWithdrawAlipay accept any
    // TextView subclass because they are declared as TextView.
    target.tvAlipay = finder.castView(view, R.id.tv_alipay, "field 'tvAlipay'");
    view = finder.findRequiredView(source, R.id.tv_card, "field 'tvCard'");
    target.tvCard = finder.castView(view, R.id.tv_card, "field 'tvCard'");
    view = finder.findRequiredView(source, R.id.tv_pag, "field 'tvPag'");
    target.tvPag = finder.castView(view, R.id.tv_pag, "field 'tvPag'");
    view = finder.findRequiredView(source, R.id.tv_alipay_left, "field 'tvAlipayLeft'");
    target.tvAlipayLeft = finder.castView(view, R.id.tv_alipay_left, "field 'tvAlipayLeft'");
    view = finder.findRequiredView(source, R.id.et_alipay, "field 'etAlipay'");
    target.etAlipay = finder.castView(view, R.id.et_alipay, "field 'etAlipay'");
    view = finder.findRequiredView(source, R.id.tv_alipay_name_left, "field 'tvAlipayNameLeft'");
    target.tvAlipayNameLeft = finder.castView(view, R.id.tv_alipay_name_left, "field 'tvAlipayNameLeft'");
    view = finder.findRequiredView(source, R.id.et_alipay_name, "field 'etAlipayName'");
    target.etAlipayName = finder.castView(view, R.id.et_alipay_name, "field 'etAlipayName'");
    view = finder.findRequiredView(source, R.id.layout_alipay, "field 'layoutAlipay'");
    target.layoutAlipay = finder.castView(view, R.id.layout_alipay, "field 'layoutAlipay'");
    view = finder.findRequiredView(source, R.id.tv_card_name_left, "field 'tvCardNameLeft'");
    target.tvCardNameLeft = finder.castView(view, R.id.tv_card_name_left, "field 'tvCardNameLeft'");
    view = finder.findRequiredView(source, R.id.et_card_name, "field 'etCardName'");
    target.etCardName = finder.castView(view, R.id.et_card_name, "field 'etCardName'");
    view = finder.findRequiredView(source, R.id.tv_phone_left, "field 'tvPhoneLeft'");
    target.tvPhoneLeft = finder.castView(view, R.id.tv_phone_left, "field 'tvPhoneLeft'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_sms_left, "field 'tvSmsLeft'");
    target.tvSmsLeft = finder.castView(view, R.id.tv_sms_left, "field 'tvSmsLeft'");
    view = finder.findRequiredView(source, R.id.et_sms, "field 'etSms'");
    target.etSms = finder.castView(view, R.id.et_sms, "field 'etSms'");
    // The description names both the field and onViewClicked because this one view serves as a
    // field and as a click source. A failed lookup therefore reports both bindings.
    view = finder.findRequiredView(source, R.id.tv_get_sms, "field 'tvGetSms' and method 'onViewClicked'");
    target.tvGetSms = finder.castView(view, R.id.tv_get_sms, "field 'tvGetSms'");
    // DebouncingOnClickListener drops a click that follows a handled click too quickly, so a fast
    // double tap reaches onViewClicked once. The listener reaches the activity through the
    // captured final target, not through the tvGetSms field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_card, "field 'layoutCard'");
    target.layoutCard = finder.castView(view, R.id.layout_card, "field 'layoutCard'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_alipay_left, "field 'tvWithdrawAlipayLeft'");
    target.tvWithdrawAlipayLeft = finder.castView(view, R.id.tv_withdraw_alipay_left, "field 'tvWithdrawAlipayLeft'");
    view = finder.findRequiredView(source, R.id.et_withdraw_alipay, "field 'etWithdrawAlipay'");
    target.etWithdrawAlipay = finder.castView(view, R.id.et_withdraw_alipay, "field 'etWithdrawAlipay'");
    view = finder.findRequiredView(source, R.id.tv_amount_left, "field 'tvAmountLeft'");
    target.tvAmountLeft = finder.castView(view, R.id.tv_amount_left, "field 'tvAmountLeft'");
    view = finder.findRequiredView(source, R.id.et_amount, "field 'etAmount'");
    target.etAmount = finder.castView(view, R.id.et_amount, "field 'etAmount'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_time, "field 'tvWithdrawTime'");
    target.tvWithdrawTime = finder.castView(view, R.id.tv_withdraw_time, "field 'tvWithdrawTime'");
    view = finder.findRequiredView(source, R.id.layout_withdraw, "field 'layoutWithdraw'");
    target.layoutWithdraw = finder.castView(view, R.id.layout_withdraw, "field 'layoutWithdraw'");
    view = finder.findRequiredView(source, R.id.tv_warning, "field 'tvWarning'");
    target.tvWarning = finder.castView(view, R.id.tv_warning, "field 'tvWarning'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    // Forwards in the same way as tv_get_sms. onViewClicked sends tv_next to the step logic.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = finder.castView(view, R.id.tv_exit, "field 'tvExit'");
    // Forwards like the two listeners above. onViewClicked simply finishes the activity for
    // tv_exit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  /**
   * Clears only the fields. The click listeners stay attached to their views and still hold the
   * target through their captured reference.
   */
  @Override
  public void unbind(T target) {
    target.tvAlipay = null;
    target.tvCard = null;
    target.tvPag = null;
    target.tvAlipayLeft = null;
    target.etAlipay = null;
    target.tvAlipayNameLeft = null;
    target.etAlipayName = null;
    target.layoutAlipay = null;
    target.tvCardNameLeft = null;
    target.etCardName = null;
    target.tvPhoneLeft = null;
    target.etPhone = null;
    target.tvSmsLeft = null;
    target.etSms = null;
    target.tvGetSms = null;
    target.layoutCard = null;
    target.tvWithdrawAlipayLeft = null;
    target.etWithdrawAlipay = null;
    target.tvAmountLeft = null;
    target.etAmount = null;
    target.tvWithdrawTime = null;
    target.layoutWithdraw = null;
    target.tvWarning = null;
    target.tvNext = null;
    target.tvExit = null;
    target.llBottom = null;
    target.layoutContent = null;
  }
}
