/*
 * Binds the welfare fragment's eight view fields from an inflated view tree and clears them again.
 * bind fills the fragment's fields from its inflated layout, and unbind clears them when that view
 * is torn down.
 */
package com.tortenex.gamecenter.view.detail.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;

/**
 * The fragment uses this through ButterKnife.bind in onCreateView and ButterKnife.unbind in
 * onDestroyView.
 */
public class GameWelfareFragment$$ViewBinder<T extends GameWelfareFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent from source, so
    // every one of these ids must exist in the inflated layout. castView then casts to the field's
    // declared type, for example XRecyclerView for rvStrategy.
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.ll_parent, "field 'llParent'");
    view = finder.findRequiredView(source, R.id.nsv_parent, "field 'nsvParent'");
    target.nsvParent = finder.castView(view, R.id.nsv_parent, "field 'nsvParent'");
    view = finder.findRequiredView(source, R.id.rv_game_welfare, "field 'rvGameWelfare'");
    target.rvGameWelfare = finder.castView(view, R.id.rv_game_welfare, "field 'rvGameWelfare'");
    view = finder.findRequiredView(source, R.id.rv_strategy, "field 'rvStrategy'");
    target.rvStrategy = finder.castView(view, R.id.rv_strategy, "field 'rvStrategy'");
    view = finder.findRequiredView(source, R.id.ll_welfare, "field 'llWelfare'");
    target.llWelfare = finder.castView(view, R.id.ll_welfare, "field 'llWelfare'");
    view = finder.findRequiredView(source, R.id.ll_strategy, "field 'llStrategy'");
    target.llStrategy = finder.castView(view, R.id.ll_strategy, "field 'llStrategy'");
    view = finder.findRequiredView(source, R.id.ll_welfare_parent, "field 'llWelfareParent'");
    target.llWelfareParent = finder.castView(view, R.id.ll_welfare_parent, "field 'llWelfareParent'");
    view = finder.findRequiredView(source, R.id.tv_no_content, "field 'tvNoContent'");
    target.tvNoContent = finder.castView(view, R.id.tv_no_content, "field 'tvNoContent'");
  }

  @Override
  public void unbind(T target) {
    // Setting every field to null drops the fragment's references to the destroyed view tree, so
    // the fields stay null until the next bind.
    target.llParent = null;
    target.nsvParent = null;
    target.rvGameWelfare = null;
    target.rvStrategy = null;
    target.llWelfare = null;
    target.llStrategy = null;
    target.llWelfareParent = null;
    target.tvNoContent = null;
  }
}
