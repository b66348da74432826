/*
 * Resolves the eight views of a TradingAdapter.ItemHolder row by id into the holder's fields and
 * clears them on unbind. bind runs from ButterKnife.bind in the ItemHolder constructor. Because
 * findRequiredView is used, a missing id fails while binding. castView checks each view against
 * its field type, so changing a widget class in the row layout means changing the field type too.
 */
package com.tortenex.gamecenter.view.trading.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class TradingAdapter$ItemHolder$$ViewBinder<T extends TradingAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
    target.tvGameName = (TextView) finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscount = (TextView) finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = (TextView) finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
    target.tvButton = (TextView) finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view = finder.findRequiredView(source, R.id.tv_record, "field 'tvRecord'");
    target.tvRecord = (TextView) finder.castView(view, R.id.tv_record, "field 'tvRecord'");
    // Here cardView is a RelativeLayout, unlike the LinearLayout behind the same id in the proxy
    // row, so the cast must match this row's layout.
    view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
    target.cardView = (RelativeLayout) finder.castView(view, R.id.card_view, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.tv_proxy, "field 'tvProxy'");
    target.tvProxy = (TextView) finder.castView(view, R.id.tv_proxy, "field 'tvProxy'");
  }

  /**
   * Clears all eight references in the same order as bind, so the holder no longer points at the
   * row's views.
   */
  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvGameName = null;
    target.tvDiscount = null;
    target.tvAmount = null;
    target.tvButton = null;
    target.tvRecord = null;
    target.cardView = null;
    target.tvProxy = null;
  }
}
