// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.k_store.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills the row holder's only field, mPreImg, from the pre_img view inside the item view passed as
 * source, and nulls it in unbind.
 */
public class ImgListAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.k_store.adapter.ImgListAdapter.ItemHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Throws, naming mPreImg, if the row layout has no pre_img view.
    view = finder.findRequiredView(source, R.id.pre_img, "field 'mPreImg'");
    target.mPreImg = finder.castView(view, R.id.pre_img, "field 'mPreImg'");
  }

  @Override public void unbind(T target) {
    target.mPreImg = null;
  }
}
