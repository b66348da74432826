// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.events.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds one sign table cell: the day and coin labels, the content container and three status
 * images are found in source and stored on the holder.
 */
public class SignAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.events.adapter.SignAdapter.ItemHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field text when an id is absent; castView throws if
    // the found view is not of the field's declared type.
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.tv_coin, "field 'tvCoin'");
    target.tvCoin = finder.castView(view, R.id.tv_coin, "field 'tvCoin'");
    // The three image fields are looked up separately, so a cell layout must contain all three
    // ids.
    view = finder.findRequiredView(source, R.id.iv_sign_done, "field 'ivSignDone'");
    target.ivSignDone = finder.castView(view, R.id.iv_sign_done, "field 'ivSignDone'");
    view = finder.findRequiredView(source, R.id.iv_sign_red_packet, "field 'ivSignRedPacket'");
    target.ivSignRedPacket = finder.castView(view, R.id.iv_sign_red_packet, "field 'ivSignRedPacket'");
    view = finder.findRequiredView(source, R.id.iv_sign_replenish, "field 'ivSignReplenish'");
    target.ivSignReplenish = finder.castView(view, R.id.iv_sign_replenish, "field 'ivSignReplenish'");
  }

  /**
   * Nulls the six fields in the order that bind set them.
   */
  @Override public void unbind(T target) {
    target.layoutContent = null;
    target.tvDay = null;
    target.tvCoin = null;
    target.ivSignDone = null;
    target.ivSignRedPacket = null;
    target.ivSignReplenish = null;
  }
}
