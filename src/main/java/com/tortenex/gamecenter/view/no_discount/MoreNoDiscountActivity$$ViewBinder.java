// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.no_discount;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds MoreNoDiscountActivity's mRvNoDiscountGame field to the view with id rv_no_discount_game.
 */
public class MoreNoDiscountActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.no_discount.MoreNoDiscountActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A missing id, or a view of another type, raises an error whose message quotes the field name
    // given here.
    view = finder.findRequiredView(source, R.id.rv_no_discount_game, "field 'mRvNoDiscountGame'");
    target.mRvNoDiscountGame = finder.castView(view, R.id.rv_no_discount_game, "field 'mRvNoDiscountGame'");
  }

  @Override public void unbind(T target) {
    // After this, any use of the field in the activity finds null until bind runs again.
    target.mRvNoDiscountGame = null;
  }
}
