/*
 * Looks up tv_search and rv_circle in the given source and casts them onto DynamicCircleFragment's
 * fields. It also routes taps on the search view to onViewClicked, and unbind nulls both fields
 * again. findRequiredView fails if either id is missing from the inflated layout.
 */
package com.tortenex.gamecenter.view.dynamic.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;

public class DynamicCircleFragment$$ViewBinder<T extends DynamicCircleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    // DebouncingOnClickListener filters rapid repeat taps before forwarding to the fragment's
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rvCircle = finder.castView(finder.findRequiredView(source, R.id.rv_circle, "field 'rvCircle'"), R.id.rv_circle, "field 'rvCircle'");
  }

  @Override
  public void unbind(T target) {
    target.tvSearch = null;
    target.rvCircle = null;
  }
}
