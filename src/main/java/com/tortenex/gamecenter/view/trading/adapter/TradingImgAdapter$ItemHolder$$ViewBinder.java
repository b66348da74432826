// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.trading.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills the three view fields of a TradingImgAdapter.ItemHolder from the views of its item layout,
 * and clears them again in unbind.
 */
public class TradingImgAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.trading.adapter.TradingImgAdapter.ItemHolder> implements ViewBinder<T> {
  /**
   * Each id is looked up in source with findRequiredView, which fails with the quoted field name
   * when the layout lacks that id. castView then casts the view to the type its field declares.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.iv_img_del, "field 'ivImgDel'");
    target.ivImgDel = finder.castView(view, R.id.iv_img_del, "field 'ivImgDel'");
    view = finder.findRequiredView(source, R.id.layout_img, "field 'layoutImg'");
    target.layoutImg = finder.castView(view, R.id.layout_img, "field 'layoutImg'");
  }

  /**
   * Nulling the fields drops the holder's references to the item views. The views themselves are
   * not changed.
   */
  @Override public void unbind(T target) {
    target.ivImg = null;
    target.ivImgDel = null;
    target.layoutImg = null;
  }
}
