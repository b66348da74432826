/*
 * Binds the fragment's rvDynamic field to the XRecyclerView with id rv_dynamic in the source view,
 * failing with the named field if it is missing, and sets that field back to null on unbind.
 */
package com.tortenex.gamecenter.view.dynamic.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;

public class DynamicNewFragment$$ViewBinder<T extends com.tortenex.gamecenter.view.dynamic.fragment.DynamicNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_dynamic, "field 'rvDynamic'");
    target.rvDynamic = finder.castView(view, R.id.rv_dynamic, "field 'rvDynamic'");
  }

  @Override
  public void unbind(T target) {
    target.rvDynamic = null;
  }
}
