/*
 * Connects TipGamesActivity to its inflated layout. bind looks up the required list view and
 * more-icon in source and casts them into the activity's fields. It also sends debounced clicks on
 * the icon to onViewClick. unbind sets both fields back to null so the activity no longer holds
 * the views.
 */
package com.tortenex.gamecenter.view.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class TipGamesActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.search.TipGamesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_discount_game, "field 'mRvDiscountGame'");
    target.mRvDiscountGame = finder.castView(view, R.id.rv_discount_game, "field 'mRvDiscountGame'");
    // The same looked-up view is both stored in moreIv and given the click listener, so the icon
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.iv_more, "field 'moreIv' and method 'onViewClick'");
    target.moreIv = finder.castView(view, R.id.iv_more, "field 'moreIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mRvDiscountGame = null;
    target.moreIv = null;
  }
}
