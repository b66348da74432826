// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.gift.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills the seven view fields of a GiftResultAdapter.ItemHolder from the item layout by id, and
 * clears them again on unbind.
 */
public class GiftResultAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.gift.adapter.GiftResultAdapter.ItemHolder> implements ViewBinder<T> {
  /**
   * Views are found under source and cast to each field's declared type, one field at a time; a
   * missing id or a wrong view type stops binding with a message naming the field quoted in that
   * call.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
    target.tvGameName = finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
    // The id rl_game_name fills the field rvGameName; the layout id and the field name differ, so
    // renaming either one needs this pair changed together.
    view = finder.findRequiredView(source, R.id.rl_game_name, "field 'rvGameName'");
    target.rvGameName = finder.castView(view, R.id.rl_game_name, "field 'rvGameName'");
    view = finder.findRequiredView(source, R.id.tv_coupon_desc, "field 'tvCouponDesc'");
    target.tvCouponDesc = finder.castView(view, R.id.tv_coupon_desc, "field 'tvCouponDesc'");
    view = finder.findRequiredView(source, R.id.tv_dead_time, "field 'tvDeadTime'");
    target.tvDeadTime = finder.castView(view, R.id.tv_dead_time, "field 'tvDeadTime'");
    view = finder.findRequiredView(source, R.id.tv_get, "field 'tvGet'");
    target.tvGet = finder.castView(view, R.id.tv_get, "field 'tvGet'");
  }

  /**
   * Nulls exactly the fields that bind set, releasing the item's views; the holder's fields must
   * not be read again until bind runs anew.
   */
  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvGameName = null;
    target.tvDiscount = null;
    target.rvGameName = null;
    target.tvCouponDesc = null;
    target.tvDeadTime = null;
    target.tvGet = null;
  }
}
