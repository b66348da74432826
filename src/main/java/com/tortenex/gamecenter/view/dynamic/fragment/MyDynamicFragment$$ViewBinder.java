/*
 * Looks up the XRecyclerView rv_dynamic and the TextView tv_no_content in the source view and
 * assigns them to the fragment's fields, failing with the named field if either is missing; unbind
 * sets both fields back to null.
 */
package com.tortenex.gamecenter.view.dynamic.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;

public class MyDynamicFragment$$ViewBinder<T extends com.tortenex.gamecenter.view.dynamic.fragment.MyDynamicFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_dynamic, "field 'rvDynamic'");
    target.rvDynamic = finder.castView(view, R.id.rv_dynamic, "field 'rvDynamic'");
    view = finder.findRequiredView(source, R.id.tv_no_content, "field 'tvNoContent'");
    target.tvNoContent = finder.castView(view, R.id.tv_no_content, "field 'tvNoContent'");
  }

  @Override
  public void unbind(T target) {
    target.rvDynamic = null;
    target.tvNoContent = null;
  }
}
