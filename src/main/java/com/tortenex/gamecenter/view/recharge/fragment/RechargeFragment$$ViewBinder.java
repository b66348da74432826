/*
 * Binds fifteen views of a RechargeFragment layout to the fragment's package-visible fields, and
 * clears them again. bind looks up each id in the source through ButterKnife's Finder and casts
 * the view to the field's declared type. unbind sets those same fields back to null.
 */
package com.tortenex.gamecenter.view.recharge.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

/**
 * T is bounded by RechargeFragment so the binder can assign the fragment's fields directly, which
 * is why those fields cannot be private.
 */
public class RechargeFragment$$ViewBinder<T extends RechargeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup, and each lookup is followed at once by the
    // cast into its field.
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // source, so binding stops at the first missing view.
    view = (View) finder.findRequiredView(source, R.id.recharge_explain, "field 'rechargeExplain'");
    target.rechargeExplain = finder.castView(view, R.id.recharge_explain, "field 'rechargeExplain'");
    view = (View) finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = (View) finder.findRequiredView(source, R.id.tv_user, "field 'tvUser'");
    target.tvUser = finder.castView(view, R.id.tv_user, "field 'tvUser'");
    view = (View) finder.findRequiredView(source, R.id.user_coin_left, "field 'userCoinLeft'");
    target.userCoinLeft = finder.castView(view, R.id.user_coin_left, "field 'userCoinLeft'");
    view = (View) finder.findRequiredView(source, R.id.user_coin, "field 'userCoin'");
    target.userCoin = finder.castView(view, R.id.user_coin, "field 'userCoin'");
    view = (View) finder.findRequiredView(source, R.id.tv_record, "field 'tvRecord'");
    target.tvRecord = finder.castView(view, R.id.tv_record, "field 'tvRecord'");
    view = (View) finder.findRequiredView(source, R.id.ll_explain, "field 'llExplain'");
    target.llExplain = finder.castView(view, R.id.ll_explain, "field 'llExplain'");
    view = (View) finder.findRequiredView(source, R.id.activity_list, "field 'activityList'");
    target.activityList = finder.castView(view, R.id.activity_list, "field 'activityList'");
    view = (View) finder.findRequiredView(source, R.id.rv_money, "field 'rvMoney'");
    target.rvMoney = finder.castView(view, R.id.rv_money, "field 'rvMoney'");
    view = (View) finder.findRequiredView(source, R.id.tv_custom_money, "field 'tvCustomMoney'");
    target.tvCustomMoney = finder.castView(view, R.id.tv_custom_money, "field 'tvCustomMoney'");
    view = (View) finder.findRequiredView(source, R.id.tv_service, "field 'tvService'");
    target.tvService = finder.castView(view, R.id.tv_service, "field 'tvService'");
    view = (View) finder.findRequiredView(source, R.id.pay_scroll, "field 'payScroll'");
    target.payScroll = finder.castView(view, R.id.pay_scroll, "field 'payScroll'");
    view = (View) finder.findRequiredView(source, R.id.left_icon, "field 'leftIcon'");
    target.leftIcon = finder.castView(view, R.id.left_icon, "field 'leftIcon'");
    // The id tv_explain fills the field explainTv; the quoted text in the message follows the
    // field name, not the id.
    view = (View) finder.findRequiredView(source, R.id.tv_explain, "field 'explainTv'");
    target.explainTv = finder.castView(view, R.id.tv_explain, "field 'explainTv'");
    view = (View) finder.findRequiredView(source, R.id.iv_super_member_banner, "field 'ivSuperMemberBanner'");
    target.ivSuperMemberBanner = finder.castView(view, R.id.iv_super_member_banner, "field 'ivSuperMemberBanner'");
  }

  @Override
  public void unbind(T target) {
    // unbind nulls the fields that bind set, so the fragment keeps no views of a destroyed layout;
    // any field added to bind needs a matching line here.
    target.rechargeExplain = null;
    target.titleBar = null;
    target.tvUser = null;
    target.userCoinLeft = null;
    target.userCoin = null;
    target.tvRecord = null;
    target.llExplain = null;
    target.activityList = null;
    target.rvMoney = null;
    target.tvCustomMoney = null;
    target.tvService = null;
    target.payScroll = null;
    target.leftIcon = null;
    target.explainTv = null;
    target.ivSuperMemberBanner = null;
  }
}
