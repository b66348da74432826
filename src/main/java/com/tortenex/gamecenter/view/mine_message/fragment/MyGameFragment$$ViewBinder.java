/*
 * Connects MyGameFragment's rvGame, footerView, ivClose and layoutContent fields to their required
 * views. iv_close and layout_content both get click listeners that call the fragment's single
 * onViewClicked(View), which tells them apart by id. Unbind nulls all four fields.
 */
package com.tortenex.gamecenter.view.mine_message.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.custom_view.MyGameFooterView;

public class MyGameFragment$$ViewBinder<T extends MyGameFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.rvGame = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_game, "field 'rvGame'"), R.id.rv_game, "field 'rvGame'");
    target.footerView = (MyGameFooterView) finder.castView((View) finder.findRequiredView(source, R.id.footer_view, "field 'footerView'"), R.id.footer_view, "field 'footerView'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // doClick passes on the clicked view, so onViewClicked receives iv_close here and can
        // switch on its id.
        target.onViewClicked(p0);
      }
    });
    // The same local variable is reused for layout_content. The first listener is attached before
    // the variable is reassigned, so each view keeps its own listener.
    view = (View) finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent' and method 'onViewClicked'");
    target.layoutContent = (ConstraintLayout) finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rvGame = null;
    target.footerView = null;
    target.ivClose = null;
    target.layoutContent = null;
  }
}
