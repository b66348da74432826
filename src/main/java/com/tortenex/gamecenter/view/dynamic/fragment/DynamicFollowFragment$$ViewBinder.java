/*
 * Looks up rv_dynamic, rv_no_dynamic and ll_no_dynamic in the given source and casts each onto the
 * matching DynamicFollowFragment field, failing through findRequiredView if any id is absent.
 * Unbind sets all three fields back to null so they release the views.
 */
package com.tortenex.gamecenter.view.dynamic.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;

public class DynamicFollowFragment$$ViewBinder<T extends DynamicFollowFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.rvDynamic = finder.castView(finder.findRequiredView(source, R.id.rv_dynamic, "field 'rvDynamic'"), R.id.rv_dynamic, "field 'rvDynamic'");
    target.rvNoDynamic = finder.castView(finder.findRequiredView(source, R.id.rv_no_dynamic, "field 'rvNoDynamic'"), R.id.rv_no_dynamic, "field 'rvNoDynamic'");
    target.llNoDynamic = finder.castView(finder.findRequiredView(source, R.id.ll_no_dynamic, "field 'llNoDynamic'"), R.id.ll_no_dynamic, "field 'llNoDynamic'");
  }

  @Override
  public void unbind(T target) {
    target.rvDynamic = null;
    target.rvNoDynamic = null;
    target.llNoDynamic = null;
  }
}
