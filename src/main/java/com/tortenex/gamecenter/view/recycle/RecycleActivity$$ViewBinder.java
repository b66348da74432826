// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.recycle;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the views of a RecycleActivity layout into the activity's fields and routes four clickable
 * views to its onViewClicked. Every lookup is required, so the layout has to be inflated into
 * source before bind runs.
 */
public class RecycleActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.recycle.RecycleActivity> implements ViewBinder<T> {
  /**
   * source is what the finder searches. findRequiredView throws when an id is absent, and castView
   * throws when the view has another type; both put the quoted description in the message. A
   * layout change that drops or retypes any id below therefore fails here in bind, not later when
   * the field is used.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    // One View local is reused for every lookup, because each value is only needed until it is
    // cast into a field or given a listener.
    View view;
    // Fields are assigned in this order, so a throw partway through leaves the earlier fields set
    // and the later ones null.
    view = finder.findRequiredView(source, R.id.tv_gamename, "field 'tvGamename'");
    target.tvGamename = finder.castView(view, R.id.tv_gamename, "field 'tvGamename'");
    view = finder.findRequiredView(source, R.id.tv_valid_cost, "field 'tvValidCost'");
    target.tvValidCost = finder.castView(view, R.id.tv_valid_cost, "field 'tvValidCost'");
    view = finder.findRequiredView(source, R.id.tv_coin_percentage_sum_left, "field 'tvCoinPercentageSumLeft'");
    target.tvCoinPercentageSumLeft = finder.castView(view, R.id.tv_coin_percentage_sum_left, "field 'tvCoinPercentageSumLeft'");
    view = finder.findRequiredView(source, R.id.tv_coin_percentage_sum, "field 'tvCoinPercentageSum'");
    target.tvCoinPercentageSum = finder.castView(view, R.id.tv_coin_percentage_sum, "field 'tvCoinPercentageSum'");
    view = finder.findRequiredView(source, R.id.tv_coin_percentage, "field 'tvCoinPercentage'");
    target.tvCoinPercentage = finder.castView(view, R.id.tv_coin_percentage, "field 'tvCoinPercentage'");
    view = finder.findRequiredView(source, R.id.tv_coin, "field 'tvCoin'");
    target.tvCoin = finder.castView(view, R.id.tv_coin, "field 'tvCoin'");
    view = finder.findRequiredView(source, R.id.tv_rmb_percentage_sum_left, "field 'tvRmbPercentageSumLeft'");
    target.tvRmbPercentageSumLeft = finder.castView(view, R.id.tv_rmb_percentage_sum_left, "field 'tvRmbPercentageSumLeft'");
    view = finder.findRequiredView(source, R.id.tv_rmb_percentage_sum, "field 'tvRmbPercentageSum'");
    target.tvRmbPercentageSum = finder.castView(view, R.id.tv_rmb_percentage_sum, "field 'tvRmbPercentageSum'");
    view = finder.findRequiredView(source, R.id.tv_rmb_percentage, "field 'tvRmbPercentage'");
    target.tvRmbPercentage = finder.castView(view, R.id.tv_rmb_percentage, "field 'tvRmbPercentage'");
    view = finder.findRequiredView(source, R.id.tv_rmb, "field 'tvRmb'");
    target.tvRmb = finder.castView(view, R.id.tv_rmb, "field 'tvRmb'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.et_game_area, "field 'etGameArea'");
    target.etGameArea = finder.castView(view, R.id.et_game_area, "field 'etGameArea'");
    view = finder.findRequiredView(source, R.id.et_role_level, "field 'etRoleLevel'");
    target.etRoleLevel = finder.castView(view, R.id.et_role_level, "field 'etRoleLevel'");
    view = finder.findRequiredView(source, R.id.et_card_number, "field 'etCardNumber'");
    target.etCardNumber = finder.castView(view, R.id.et_card_number, "field 'etCardNumber'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    // tv_submit is both a field and a click source, so one lookup feeds both uses, and the
    // description names both for error messages.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // DebouncingOnClickListener drops a click that arrives before the re-enable it posted after an
    // earlier handled click has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // All four listeners call the same onViewClicked with the clicked view, so the activity
          // has to tell them apart by the view's id.
          target.onViewClicked(p0);
        }
      });
    // This follows the same pattern as tv_submit: one lookup supplies the ivCustomer field and a
    // click listener.
    view = finder.findRequiredView(source, R.id.iv_customer, "field 'ivCustomer' and method 'onViewClicked'");
    target.ivCustomer = finder.castView(view, R.id.iv_customer, "field 'ivCustomer'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_coin, "field 'ivCoin'");
    target.ivCoin = finder.castView(view, R.id.iv_coin, "field 'ivCoin'");
    view = finder.findRequiredView(source, R.id.iv_rmb, "field 'ivRmb'");
    target.ivRmb = finder.castView(view, R.id.iv_rmb, "field 'ivRmb'");
    view = finder.findRequiredView(source, R.id.layout_coin, "field 'layoutCoin'");
    target.layoutCoin = finder.castView(view, R.id.layout_coin, "field 'layoutCoin'");
    view = finder.findRequiredView(source, R.id.layout_rmb, "field 'layoutRmb'");
    target.layoutRmb = finder.castView(view, R.id.layout_rmb, "field 'layoutRmb'");
    view = finder.findRequiredView(source, R.id.layout_bank, "field 'layoutBank'");
    target.layoutBank = finder.castView(view, R.id.layout_bank, "field 'layoutBank'");
    view = finder.findRequiredView(source, R.id.et_bank_name, "field 'etBankName'");
    target.etBankName = finder.castView(view, R.id.et_bank_name, "field 'etBankName'");
    // rv_coin and rv_rmb are bound only for clicks and get no field, so the activity reaches them
    // only through the View passed to onViewClicked.
    view = finder.findRequiredView(source, R.id.rv_coin, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rv_rmb, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears only the fields set in bind so the views can be released. The click listeners stay on
   * their views, and rv_coin and rv_rmb have no field to clear.
   */
  @Override public void unbind(T target) {
    target.tvGamename = null;
    target.tvValidCost = null;
    target.tvCoinPercentageSumLeft = null;
    target.tvCoinPercentageSum = null;
    target.tvCoinPercentage = null;
    target.tvCoin = null;
    target.tvRmbPercentageSumLeft = null;
    target.tvRmbPercentageSum = null;
    target.tvRmbPercentage = null;
    target.tvRmb = null;
    target.layoutContent = null;
    target.etGameArea = null;
    target.etRoleLevel = null;
    target.etCardNumber = null;
    target.etName = null;
    target.tvSubmit = null;
    target.ivCustomer = null;
    target.ivCoin = null;
    target.ivRmb = null;
    target.layoutCoin = null;
    target.layoutRmb = null;
    target.layoutBank = null;
    target.etBankName = null;
  }
}
