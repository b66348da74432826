// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.discount;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Butter Knife binder that fills the activity's recycler field from the inflated layout in bind
 * and clears it in unbind.
 */
public class DiscountGameListActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.discount.DiscountGameListActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this field if the layout has no view with this
    // id, so the id must stay in the activity's layout.
    view = finder.findRequiredView(source, R.id.rv_discount_game, "field 'mRvDiscountGame'");
    target.mRvDiscountGame = finder.castView(view, R.id.rv_discount_game, "field 'mRvDiscountGame'");
  }

  @Override public void unbind(T target) {
    // Clearing the field drops the activity's reference to the view.
    target.mRvDiscountGame = null;
  }
}
