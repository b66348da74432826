// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.discount_account;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the tips text and the two action views of the purchase-success screen, and releases them
 * in unbind.
 */
public class BuySucActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.discount_account.BuySucActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // All three ids are required. A layout lacking any of them makes bind fail, with the field
    // name in the message.
    view = finder.findRequiredView(source, R.id.tips, "field 'mTips'");
    target.mTips = finder.castView(view, R.id.tips, "field 'mTips'");
    view = finder.findRequiredView(source, R.id.back_home, "field 'mBackHome'");
    target.mBackHome = finder.castView(view, R.id.back_home, "field 'mBackHome'");
    view = finder.findRequiredView(source, R.id.open_game, "field 'mOpenGame'");
    target.mOpenGame = finder.castView(view, R.id.open_game, "field 'mOpenGame'");
  }

  @Override public void unbind(T target) {
    // Only fields are reset here, because bind sets no listeners on these views.
    target.mTips = null;
    target.mBackHome = null;
    target.mOpenGame = null;
  }
}
