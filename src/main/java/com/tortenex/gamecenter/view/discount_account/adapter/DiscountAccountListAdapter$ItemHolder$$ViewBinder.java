// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.discount_account.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the seven views of one discount-account list row: icon, name, category, info line, two
 * discount tips and the card.
 */
public class DiscountAccountListAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.discount_account.adapter.DiscountAccountListAdapter.ItemHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Lookups are made relative to the source passed in. The same id names in other row layouts,
    // such as iv_icon and tv_category, therefore do not interfere.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_gamename, "field 'mTvGameName'");
    target.mTvGameName = finder.castView(view, R.id.tv_gamename, "field 'mTvGameName'");
    view = finder.findRequiredView(source, R.id.tv_category, "field 'mTvCategory'");
    target.mTvCategory = finder.castView(view, R.id.tv_category, "field 'mTvCategory'");
    view = finder.findRequiredView(source, R.id.game_info, "field 'mGameInfo'");
    target.mGameInfo = finder.castView(view, R.id.game_info, "field 'mGameInfo'");
    // The first and next discount tips are separate views, so each can be filled on its own.
    view = finder.findRequiredView(source, R.id.first_discount_tip, "field 'mFirstDiscountTip'");
    target.mFirstDiscountTip = finder.castView(view, R.id.first_discount_tip, "field 'mFirstDiscountTip'");
    view = finder.findRequiredView(source, R.id.next_discount_tip, "field 'mNextDiscountTip'");
    target.mNextDiscountTip = finder.castView(view, R.id.next_discount_tip, "field 'mNextDiscountTip'");
    view = finder.findRequiredView(source, R.id.card_view, "field 'mCardView'");
    target.mCardView = finder.castView(view, R.id.card_view, "field 'mCardView'");
  }

  @Override public void unbind(T target) {
    // Every bound field is reset, so the holder keeps no view reference after unbind.
    target.mIvIcon = null;
    target.mTvGameName = null;
    target.mTvCategory = null;
    target.mGameInfo = null;
    target.mFirstDiscountTip = null;
    target.mNextDiscountTip = null;
    target.mCardView = null;
  }
}
