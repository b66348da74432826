// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.trading.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills the six view fields of a TradingRecordAdapter.ItemHolder from its item layout, and clears
 * them in unbind.
 */
public class TradingRecordAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.trading.adapter.TradingRecordAdapter.ItemHolder> implements ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail with the quoted field name, so all six views must
   * exist in the item layout. Fields after the first missing one are left unset.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    // lineTop and lineBottom take the found View directly, without castView, because their fields
    // hold a plain View. The other fields are cast to their declared types.
    view = finder.findRequiredView(source, R.id.line_top, "field 'lineTop'");
    target.lineTop = view;
    view = finder.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.lineBottom = view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
    target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
  }

  /**
   * Clears all six fields that bind sets, in the same order.
   */
  @Override public void unbind(T target) {
    target.ivImg = null;
    target.lineTop = null;
    target.lineBottom = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvTips = null;
  }
}
