/*
 * Connects MyGameEmptyFragment's rvGame and ivClose fields to their required views and routes
 * clicks on iv_close to the fragment's onViewClicked. Unbind clears both fields but leaves the
 * click listener on the view.
 */
package com.tortenex.gamecenter.view.mine_message.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class MyGameEmptyFragment$$ViewBinder<T extends MyGameEmptyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.rvGame = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_game, "field 'rvGame'"), R.id.rv_game, "field 'rvGame'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'ivClose'");
    // The listener is set on the same view just cast into ivClose, and its doClick calls
    // onViewClicked with no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rvGame = null;
    target.ivClose = null;
  }
}
