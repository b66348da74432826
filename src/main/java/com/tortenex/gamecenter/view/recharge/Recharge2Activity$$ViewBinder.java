/*
 * Connects each view field of a Recharge2Activity to its view in the layout and later releases
 * them all. bind fills the 32 fields in one pass, and unbind sets the same 32 fields back to null.
 * Each lookup goes through the ButterKnife Finder, which searches the given source.
 * findRequiredView requires the id to be present; when it is not, the quoted field description is
 * what the library reports. castView then converts the found View to the field's declared type.
 */
package com.tortenex.gamecenter.view.recharge;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

/**
 * T is bounded by Recharge2Activity, so a subclass can be bound as well; the fields are assigned
 * directly, so they must not be private on the target.
 */
public class Recharge2Activity$$ViewBinder<T extends Recharge2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is used only until it is stored in its
    // field.
    View view;
    // Any id missing from the inflated layout stops bind at that lookup, so the fields after it
    // are left unassigned.
    view = finder.findRequiredView(source, R.id.back_image_view, "field 'mBackImageView'");
    target.mBackImageView = finder.castView(view, R.id.back_image_view, "field 'mBackImageView'");
    view = finder.findRequiredView(source, R.id.title_text_view, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.title_text_view, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.recharge_explain, "field 'mRechargeExplain'");
    target.mRechargeExplain = finder.castView(view, R.id.recharge_explain, "field 'mRechargeExplain'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.user_coin, "field 'mUserCoin'");
    target.mUserCoin = finder.castView(view, R.id.user_coin, "field 'mUserCoin'");
    view = finder.findRequiredView(source, R.id.get_coin_num, "field 'mGetCoinNum'");
    target.mGetCoinNum = finder.castView(view, R.id.get_coin_num, "field 'mGetCoinNum'");
    view = finder.findRequiredView(source, R.id.pay_money, "field 'mPayMoneyTv'");
    target.mPayMoneyTv = finder.castView(view, R.id.pay_money, "field 'mPayMoneyTv'");
    view = finder.findRequiredView(source, R.id.recharge_discount, "field 'mRechargeDiscount'");
    target.mRechargeDiscount = finder.castView(view, R.id.recharge_discount, "field 'mRechargeDiscount'");
    view = finder.findRequiredView(source, R.id.recharge_discount_money, "field 'mRechargeDiscountMoney'");
    target.mRechargeDiscountMoney = finder.castView(view, R.id.recharge_discount_money, "field 'mRechargeDiscountMoney'");
    view = finder.findRequiredView(source, R.id.share_discount, "field 'mShareDiscountTv'");
    target.mShareDiscountTv = finder.castView(view, R.id.share_discount, "field 'mShareDiscountTv'");
    view = finder.findRequiredView(source, R.id.share_discount_money, "field 'mShareDiscountMoney'");
    target.mShareDiscountMoney = finder.castView(view, R.id.share_discount_money, "field 'mShareDiscountMoney'");
    view = finder.findRequiredView(source, R.id.real_pay_money, "field 'mRealPayMoneyTv'");
    target.mRealPayMoneyTv = finder.castView(view, R.id.real_pay_money, "field 'mRealPayMoneyTv'");
    view = finder.findRequiredView(source, R.id.alipay, "field 'mAlipay'");
    target.mAlipay = finder.castView(view, R.id.alipay, "field 'mAlipay'");
    view = finder.findRequiredView(source, R.id.wxpay, "field 'mWxpay'");
    target.mWxpay = finder.castView(view, R.id.wxpay, "field 'mWxpay'");
    view = finder.findRequiredView(source, R.id.unionpay, "field 'mUnionpay'");
    target.mUnionpay = finder.castView(view, R.id.unionpay, "field 'mUnionpay'");
    // The id and field are spelled "pay_sroll"/"mPaySroll" in the layout and activity, and the
    // strings must match them exactly.
    view = finder.findRequiredView(source, R.id.pay_sroll, "field 'mPaySroll'");
    target.mPaySroll = finder.castView(view, R.id.pay_sroll, "field 'mPaySroll'");
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn'");
    target.mSubmitBtn = finder.castView(view, R.id.submit_btn, "field 'mSubmitBtn'");
    view = finder.findRequiredView(source, R.id.money_1, "field 'mMoney1'");
    target.mMoney1 = finder.castView(view, R.id.money_1, "field 'mMoney1'");
    view = finder.findRequiredView(source, R.id.money_2, "field 'mMoney2'");
    target.mMoney2 = finder.castView(view, R.id.money_2, "field 'mMoney2'");
    view = finder.findRequiredView(source, R.id.money_3, "field 'mMoney3'");
    target.mMoney3 = finder.castView(view, R.id.money_3, "field 'mMoney3'");
    view = finder.findRequiredView(source, R.id.money_4, "field 'mMoney4'");
    target.mMoney4 = finder.castView(view, R.id.money_4, "field 'mMoney4'");
    view = finder.findRequiredView(source, R.id.money_5, "field 'mMoney5'");
    target.mMoney5 = finder.castView(view, R.id.money_5, "field 'mMoney5'");
    view = finder.findRequiredView(source, R.id.money_6, "field 'mMoney6'");
    target.mMoney6 = finder.castView(view, R.id.money_6, "field 'mMoney6'");
    view = finder.findRequiredView(source, R.id.share_layout, "field 'mShareLayout'");
    target.mShareLayout = finder.castView(view, R.id.share_layout, "field 'mShareLayout'");
    // mShareLine is declared as a plain View, so the found view is stored without a castView step.
    view = finder.findRequiredView(source, R.id.share_line, "field 'mShareLine'");
    target.mShareLine = view;
    view = finder.findRequiredView(source, R.id.to_share_tips, "field 'mToShareTips'");
    target.mToShareTips = finder.castView(view, R.id.to_share_tips, "field 'mToShareTips'");
    view = finder.findRequiredView(source, R.id.to_share_btn, "field 'mToShareBtn'");
    target.mToShareBtn = finder.castView(view, R.id.to_share_btn, "field 'mToShareBtn'");
    view = finder.findRequiredView(source, R.id.to_share_layout, "field 'mToShareLayout'");
    target.mToShareLayout = finder.castView(view, R.id.to_share_layout, "field 'mToShareLayout'");
    view = finder.findRequiredView(source, R.id.real_pay_money_final_tv, "field 'mRealPayMoneyFinalTv'");
    target.mRealPayMoneyFinalTv = finder.castView(view, R.id.real_pay_money_final_tv, "field 'mRealPayMoneyFinalTv'");
    view = finder.findRequiredView(source, R.id.save_money_tv, "field 'mSaveMoneyTv'");
    target.mSaveMoneyTv = finder.castView(view, R.id.save_money_tv, "field 'mSaveMoneyTv'");
    view = finder.findRequiredView(source, R.id.input_rmb, "field 'mInputRmb'");
    target.mInputRmb = finder.castView(view, R.id.input_rmb, "field 'mInputRmb'");
    // tvRecord breaks the m-prefix pattern, but its field name and description still have to match
    // the activity's field.
    view = finder.findRequiredView(source, R.id.tv_record, "field 'tvRecord'");
    target.tvRecord = finder.castView(view, R.id.tv_record, "field 'tvRecord'");
  }

  /**
   * Clears every reference that bind stored, in the same order. The activity must not use these
   * fields after unbind, because each one is then null.
   */
  @Override
  public void unbind(T target) {
    target.mBackImageView = null;
    target.mTitleTextView = null;
    target.mRechargeExplain = null;
    target.mTitleBar = null;
    target.mUserCoin = null;
    target.mGetCoinNum = null;
    target.mPayMoneyTv = null;
    target.mRechargeDiscount = null;
    target.mRechargeDiscountMoney = null;
    target.mShareDiscountTv = null;
    target.mShareDiscountMoney = null;
    target.mRealPayMoneyTv = null;
    target.mAlipay = null;
    target.mWxpay = null;
    target.mUnionpay = null;
    target.mPaySroll = null;
    target.mSubmitBtn = null;
    target.mMoney1 = null;
    target.mMoney2 = null;
    target.mMoney3 = null;
    target.mMoney4 = null;
    target.mMoney5 = null;
    target.mMoney6 = null;
    target.mShareLayout = null;
    target.mShareLine = null;
    target.mToShareTips = null;
    target.mToShareBtn = null;
    target.mToShareLayout = null;
    target.mRealPayMoneyFinalTv = null;
    target.mSaveMoneyTv = null;
    target.mInputRmb = null;
    target.tvRecord = null;
  }
}
