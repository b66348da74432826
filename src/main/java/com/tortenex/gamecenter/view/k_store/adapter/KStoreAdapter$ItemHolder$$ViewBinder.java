/*
 * Fills the store row holder's seven view fields by finding each required id inside the row view
 * and casting it to the field's type. unbind nulls the same seven fields. No click listener is set
 * here; the row's click is attached in the holder's own bind. A missing id fails with a message
 * that names the field.
 */
package com.tortenex.gamecenter.view.k_store.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class KStoreAdapter$ItemHolder$$ViewBinder<T extends KStoreAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.iv_sub, "field 'ivSub'");
    target.ivSub = finder.castView(view, R.id.iv_sub, "field 'ivSub'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // This tv_exchange is looked up inside the row, so it is the row's own label and not the
    // activity's view with the same id.
    view = finder.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange'");
    target.tvExchange = finder.castView(view, R.id.tv_exchange, "field 'tvExchange'");
  }

  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.ivSub = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvExchange = null;
  }
}
