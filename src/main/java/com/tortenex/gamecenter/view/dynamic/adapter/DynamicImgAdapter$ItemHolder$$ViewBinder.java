/*
 * Binds DynamicImgAdapter.ItemHolder's image and time views by id and nulls both on unbind. Both
 * lookups are required, so the image row layout must contain both ids.
 */
package com.tortenex.gamecenter.view.dynamic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class DynamicImgAdapter$ItemHolder$$ViewBinder<T extends DynamicImgAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override
  public void unbind(T target) {
    target.ivImg = null;
    target.tvTime = null;
  }
}
