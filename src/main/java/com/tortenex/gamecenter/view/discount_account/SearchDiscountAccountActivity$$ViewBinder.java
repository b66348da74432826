// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.discount_account;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the search screen's back button, hot-tag layout, result list, subtitle, input field and
 * main area, without any listeners.
 */
public class SearchDiscountAccountActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.discount_account.SearchDiscountAccountActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    // tflHot and xrvSearchDiscountAccount are cast to the declared field types. The layout must
    // use those widget classes, or subclasses of them, at these ids.
    view = finder.findRequiredView(source, R.id.tfl_hot, "field 'tflHot'");
    target.tflHot = finder.castView(view, R.id.tfl_hot, "field 'tflHot'");
    view = finder.findRequiredView(source, R.id.xrv_search_discount_account, "field 'xrvSearchDiscountAccount'");
    target.xrvSearchDiscountAccount = finder.castView(view, R.id.xrv_search_discount_account, "field 'xrvSearchDiscountAccount'");
    view = finder.findRequiredView(source, R.id.tv_sub_title, "field 'tvSubTitle'");
    target.tvSubTitle = finder.castView(view, R.id.tv_sub_title, "field 'tvSubTitle'");
    // searchEt must resolve to a view matching the field's type, or castView throws.
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.ll_search_main, "field 'llSearchMain'");
    target.llSearchMain = finder.castView(view, R.id.ll_search_main, "field 'llSearchMain'");
  }

  @Override public void unbind(T target) {
    // All six fields go back to null, so the activity no longer refers to the views.
    target.backBtn = null;
    target.tflHot = null;
    target.xrvSearchDiscountAccount = null;
    target.tvSubTitle = null;
    target.searchEt = null;
    target.llSearchMain = null;
  }
}
