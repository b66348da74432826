/*
 * Binds the change-clothes screen's views to its fields and click handler. bind looks up each view
 * by id in the source, casts it to the field's type and stores it on the target. It also hooks the
 * reset and right-hand buttons to target.onViewClicked. unbind clears the stored fields afterward.
 */
package com.tortenex.gamecenter.view.user;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class ChangeClothesActivity$$ViewBinder<T extends ChangeClothesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a missing view stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_clothes_image, "field 'ivClothesImage'");
    target.ivClothesImage = finder.castView(view, R.id.iv_clothes_image, "field 'ivClothesImage'");
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = finder.castView(view, R.id.tv_reset, "field 'tvReset'");
    // The debouncing listener ignores rapid repeat taps before passing the view on; onViewClicked
    // tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_clothes_bg, "field 'rvClothesBg'");
    target.rvClothesBg = finder.castView(view, R.id.rv_clothes_bg, "field 'rvClothesBg'");
    view = finder.findRequiredView(source, R.id.rv_clothes_image, "field 'rvClothesImage'");
    target.rvClothesImage = finder.castView(view, R.id.rv_clothes_image, "field 'rvClothesImage'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.iv_clothes_show, "field 'ivClothesShow'");
    target.ivClothesShow = finder.castView(view, R.id.iv_clothes_show, "field 'ivClothesShow'");
    // tv_right has no field, so it is looked up only to attach the click handler.
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls every field that bind assigned; listeners already set on the views are not removed.
   */
  @Override public void unbind(T target) {
    target.ivClothesImage = null;
    target.tvReset = null;
    target.rvClothesBg = null;
    target.rvClothesImage = null;
    target.scrollView = null;
    target.ivClothesShow = null;
  }
}
