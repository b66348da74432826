/*
 * Attaches the XRecyclerView with id xrv_my_proxy to MyProxyFragment's xrvMyProxy field when
 * ButterKnife binds the fragment, and clears that field on unbind.
 */
package com.tortenex.gamecenter.view.trading.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class MyProxyFragment$$ViewBinder<T extends com.tortenex.gamecenter.view.trading.fragment.MyProxyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field in its message, if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.xrv_my_proxy, "field 'xrvMyProxy'");
    target.xrvMyProxy = finder.castView(view, R.id.xrv_my_proxy, "field 'xrvMyProxy'");
  }

  @Override public void unbind(T target) {
    target.xrvMyProxy = null;
  }
}
