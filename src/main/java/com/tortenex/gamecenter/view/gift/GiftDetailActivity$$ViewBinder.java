// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.gift;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the single gift list view of GiftDetailActivity; findRequiredView throws if gift_list is
 * missing from source, and castView fails if the widget type differs from the field.
 */
public class GiftDetailActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.gift.GiftDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gift_list, "field 'mGiftList'");
    target.mGiftList = finder.castView(view, R.id.gift_list, "field 'mGiftList'");
  }

  /**
   * Drops the activity's reference to the list view.
   */
  @Override public void unbind(T target) {
    target.mGiftList = null;
  }
}
