/*
 * Binds a BigImgActivity to its layout by finding the required `vp_img` view and casting it into
 * `mImgViewPager`. `unbind` sets that field back to null.
 */
package com.tortenex.gamecenter.view.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class BigImgActivity$$ViewBinder<T extends BigImgActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_img, "field 'mImgViewPager'");
    target.mImgViewPager = finder.castView(view, R.id.vp_img, "field 'mImgViewPager'");
  }

  /**
   * Clears the only field set in `bind`.
   */
  @Override public void unbind(T target) {
    target.mImgViewPager = null;
  }
}
