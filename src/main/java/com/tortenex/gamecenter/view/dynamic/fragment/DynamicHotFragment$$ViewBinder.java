/*
 * Binds rv_dynamic from the given source onto DynamicHotFragment's rvDynamic field, failing
 * through findRequiredView if the id is missing, and nulls that field again on unbind.
 */
package com.tortenex.gamecenter.view.dynamic.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;

public class DynamicHotFragment$$ViewBinder<T extends DynamicHotFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.rvDynamic = finder.castView(finder.findRequiredView(source, R.id.rv_dynamic, "field 'rvDynamic'"), R.id.rv_dynamic, "field 'rvDynamic'");
  }

  @Override
  public void unbind(T target) {
    target.rvDynamic = null;
  }
}
