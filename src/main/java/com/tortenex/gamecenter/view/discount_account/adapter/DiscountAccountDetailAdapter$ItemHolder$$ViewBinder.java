// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.discount_account.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the check box, account name, price and discount views of one account row in the detail
 * list.
 */
public class DiscountAccountDetailAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.discount_account.adapter.DiscountAccountDetailAdapter.ItemHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // If any of the four ids is missing from the row layout, bind throws and names the field.
    view = finder.findRequiredView(source, R.id.check_box, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.check_box, "field 'mCheckBox'");
    view = finder.findRequiredView(source, R.id.account_name, "field 'mAccountName'");
    target.mAccountName = finder.castView(view, R.id.account_name, "field 'mAccountName'");
    view = finder.findRequiredView(source, R.id.account_price, "field 'mAccountPrice'");
    target.mAccountPrice = finder.castView(view, R.id.account_price, "field 'mAccountPrice'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'mTvDiscount'");
    target.mTvDiscount = finder.castView(view, R.id.tv_discount, "field 'mTvDiscount'");
  }

  @Override public void unbind(T target) {
    // unbind resets all four references set in bind.
    target.mCheckBox = null;
    target.mAccountName = null;
    target.mAccountPrice = null;
    target.mTvDiscount = null;
  }
}
