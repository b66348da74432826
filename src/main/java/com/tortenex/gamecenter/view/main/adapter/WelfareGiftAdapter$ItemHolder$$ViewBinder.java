/*
 * Connects WelfareGiftAdapter.ItemHolder to its row layout. bind looks up the icon, title, content
 * and button views by id in source and casts each one to its field's type. unbind nulls all four
 * fields so the holder releases those views.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class WelfareGiftAdapter$ItemHolder$$ViewBinder<T extends WelfareGiftAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, and the error names the quoted field.
    view = finder.findRequiredView(source, R.id.iv_gift_icon, "field 'ivGiftIcon'");
    target.ivGiftIcon = finder.castView(view, R.id.iv_gift_icon, "field 'ivGiftIcon'");
    view = finder.findRequiredView(source, R.id.tv_gift_title, "field 'tvGiftTitle'");
    target.tvGiftTitle = finder.castView(view, R.id.tv_gift_title, "field 'tvGiftTitle'");
    view = finder.findRequiredView(source, R.id.tv_gift_content, "field 'tvGiftContent'");
    target.tvGiftContent = finder.castView(view, R.id.tv_gift_content, "field 'tvGiftContent'");
    view = finder.findRequiredView(source, R.id.tv_gift_btn, "field 'tvGiftBtn'");
    target.tvGiftBtn = finder.castView(view, R.id.tv_gift_btn, "field 'tvGiftBtn'");
  }

  @Override
  public void unbind(T target) {
    target.ivGiftIcon = null;
    target.tvGiftTitle = null;
    target.tvGiftContent = null;
    target.tvGiftBtn = null;
  }
}
