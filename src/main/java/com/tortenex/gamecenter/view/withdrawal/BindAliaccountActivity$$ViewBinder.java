// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.withdrawal;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class BindAliaccountActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.withdrawal.BindAliaccountActivity> implements ViewBinder<T> {
  /**
   * Every view here is required: findRequiredView throws, naming the field, if its id is missing
   * from source, and castView throws if the view is not of the field's type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_bank_name, "field 'etBankName'");
    target.etBankName = finder.castView(view, R.id.et_bank_name, "field 'etBankName'");
    view = finder.findRequiredView(source, R.id.et_card_number, "field 'etCardNumber'");
    target.etCardNumber = finder.castView(view, R.id.et_card_number, "field 'etCardNumber'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    // The description names both the field and the method because this one view serves as both.
    view = finder.findRequiredView(source, R.id.bind_btn, "field 'bindBtn' and method 'onClick'");
    target.bindBtn = finder.castView(view, R.id.bind_btn, "field 'bindBtn'");
    // The debouncing listener ignores a second tap that comes before it re-enables, so a quick
    // double tap calls onClick once; onClick gets no view because only this button uses it.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Only the field references are cleared, and the click listener stays attached to the button
   * view.
   */
  @Override public void unbind(T target) {
    target.etBankName = null;
    target.etCardNumber = null;
    target.etName = null;
    target.bindBtn = null;
  }
}
