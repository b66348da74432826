// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.recycle;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds ConfirmActivity's detail text views, its bank layout and two clickable views; taps on
 * tv_submit and iv_customer both go to onViewClicked.
 */
public class ConfirmActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.recycle.ConfirmActivity> implements ViewBinder<T> {
  /**
   * Lookups follow the order written here, so if tv_submit were missing, the type, price, bank
   * name, card number and name fields would already be set when the error is thrown.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_card_number, "field 'tvCardNumber'");
    target.tvCardNumber = finder.castView(view, R.id.tv_card_number, "field 'tvCardNumber'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // The listener is debounced: a second tap on submit before the shared flag is reset is
    // dropped, so onViewClicked sees it once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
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
    // layoutBank and tvGamename are display-only; they get fields but no listener.
    view = finder.findRequiredView(source, R.id.layout_bank, "field 'layoutBank'");
    target.layoutBank = finder.castView(view, R.id.layout_bank, "field 'layoutBank'");
    view = finder.findRequiredView(source, R.id.tv_gamename, "field 'tvGamename'");
    target.tvGamename = finder.castView(view, R.id.tv_gamename, "field 'tvGamename'");
  }

  /**
   * Nulls all nine fields; the two listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tvType = null;
    target.tvPrice = null;
    target.tvBankName = null;
    target.tvCardNumber = null;
    target.tvName = null;
    target.tvSubmit = null;
    target.ivCustomer = null;
    target.layoutBank = null;
    target.tvGamename = null;
  }
}
