/*
 * Wires a ClassifyAdapter row holder to its layout: bind looks up the required classify_img and
 * classify_name views in the source and casts them into the holder's image and name fields, and
 * unbind clears both fields so the holder stops referencing those views.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ClassifyAdapter$ItemHolder$$ViewBinder<T extends ClassifyAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mClassifyImg = finder.castView((View) finder.findRequiredView(source, R.id.classify_img, "field 'mClassifyImg'"), R.id.classify_img, "field 'mClassifyImg'");
    target.mClassifyName = finder.castView((View) finder.findRequiredView(source, R.id.classify_name, "field 'mClassifyName'"), R.id.classify_name, "field 'mClassifyName'");
  }

  @Override public void unbind(T target) {
    target.mClassifyImg = null;
    target.mClassifyName = null;
  }
}
