// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.discount_account;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the account list and two clickable views. Both clicks go to the activity's onViewClicked
 * with the clicked view, so that method must tell them apart by the view's id.
 */
public class DiscountAccountListActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.discount_account.DiscountAccountListActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.discount_account_list, "field 'mDiscountAccountList'");
    target.mDiscountAccountList = finder.castView(view, R.id.discount_account_list, "field 'mDiscountAccountList'");
    view = finder.findRequiredView(source, R.id.iv_introduction, "field 'ivIntroduction' and method 'onViewClicked'");
    target.ivIntroduction = finder.castView(view, R.id.iv_introduction, "field 'ivIntroduction'");
    // The debouncing listener filters rapid repeated taps, so one quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // search_btn shares the handler used by iv_introduction. Any further click target added to
    // that handler needs its own id check there.
    view = finder.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = finder.castView(view, R.id.search_btn, "field 'searchBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    // Clearing the three fields drops the activity's references to these views.
    target.mDiscountAccountList = null;
    target.ivIntroduction = null;
    target.searchBtn = null;
  }
}
