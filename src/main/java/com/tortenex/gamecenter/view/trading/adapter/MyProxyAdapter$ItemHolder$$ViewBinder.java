/*
 * Looks up each view of a MyProxyAdapter.ItemHolder row by resource id and stores it in the
 * holder's field of the same name, then clears those fields on unbind. bind runs through the
 * ButterKnife.bind call in the ItemHolder constructor. Every lookup uses findRequiredView, so a
 * layout missing any of the eleven ids fails while binding instead of leaving a null field. The
 * quoted text given with each id names the field in that error, and castView checks the found view
 * against the field's widget type.
 */
package com.tortenex.gamecenter.view.trading.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class MyProxyAdapter$ItemHolder$$ViewBinder<T extends MyProxyAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each found view is cast and stored before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
    target.tvGameName = (TextView) finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscount = (TextView) finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
    view = finder.findRequiredView(source, R.id.rl_game_name, "field 'rlGameName'");
    target.rlGameName = (RelativeLayout) finder.castView(view, R.id.rl_game_name, "field 'rlGameName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.layout_btn, "field 'layoutBtn'");
    target.layoutBtn = (RelativeLayout) finder.castView(view, R.id.layout_btn, "field 'layoutBtn'");
    view = finder.findRequiredView(source, R.id.tv_commission, "field 'tvCommission'");
    target.tvCommission = (TextView) finder.castView(view, R.id.tv_commission, "field 'tvCommission'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = (TextView) finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.ll_button, "field 'llButton'");
    target.llButton = (LinearLayout) finder.castView(view, R.id.ll_button, "field 'llButton'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // cardView is the view MyProxyAdapter tags with the row position and gives the click listener,
    // so its id must stay in the layout.
    view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
    target.cardView = (LinearLayout) finder.castView(view, R.id.card_view, "field 'cardView'");
  }

  /**
   * Sets every field that bind filled back to null so the holder no longer references the row's
   * views, in the same order as bind.
   */
  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvGameName = null;
    target.tvDiscount = null;
    target.rlGameName = null;
    target.tvPrice = null;
    target.layoutBtn = null;
    target.tvCommission = null;
    target.tvStatus = null;
    target.llButton = null;
    target.tvTime = null;
    target.cardView = null;
  }
}
