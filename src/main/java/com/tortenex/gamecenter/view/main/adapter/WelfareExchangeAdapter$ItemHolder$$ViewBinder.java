/*
 * Connects WelfareExchangeAdapter.ItemHolder to its row layout. bind finds the icon, title, stock
 * and cost views by id in source and casts each one to its field's type. unbind nulls the same
 * four fields, so the holder drops its view references.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class WelfareExchangeAdapter$ItemHolder$$ViewBinder<T extends WelfareExchangeAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, and a missing id makes findRequiredView fail with the quoted field
    // description in its message.
    view = finder.findRequiredView(source, R.id.iv_exchange_icon, "field 'ivExchangeIcon'");
    target.ivExchangeIcon = finder.castView(view, R.id.iv_exchange_icon, "field 'ivExchangeIcon'");
    view = finder.findRequiredView(source, R.id.tv_exchange_name, "field 'tvExchangeName'");
    target.tvExchangeName = finder.castView(view, R.id.tv_exchange_name, "field 'tvExchangeName'");
    view = finder.findRequiredView(source, R.id.tv_exchange_number, "field 'tvExchangeNumber'");
    target.tvExchangeNumber = finder.castView(view, R.id.tv_exchange_number, "field 'tvExchangeNumber'");
    view = finder.findRequiredView(source, R.id.tv_exchange_consume, "field 'tvExchangeConsume'");
    target.tvExchangeConsume = finder.castView(view, R.id.tv_exchange_consume, "field 'tvExchangeConsume'");
  }

  @Override
  public void unbind(T target) {
    target.ivExchangeIcon = null;
    target.tvExchangeName = null;
    target.tvExchangeNumber = null;
    target.tvExchangeConsume = null;
  }
}
