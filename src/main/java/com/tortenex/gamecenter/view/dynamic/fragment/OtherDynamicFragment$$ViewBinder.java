/*
 * Looks up the rv_dynamic view in the given source, casts it to XRecyclerView and stores it in the
 * fragment's rvDynamic field; unbind clears that field again.
 */
package com.tortenex.gamecenter.view.dynamic.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;

public class OtherDynamicFragment$$ViewBinder<T extends OtherDynamicFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_dynamic, "field 'rvDynamic'");
    target.rvDynamic = finder.<XRecyclerView>castView(view, R.id.rv_dynamic, "field 'rvDynamic'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the field lets the fragment drop its reference to the list view once its views are
    // gone.
    target.rvDynamic = null;
  }
}
