/*
 * Looks up the fragment's search box, filter label, list view and content container by resource id
 * and stores each in the matching field of the target fragment, then nulls all four on unbind. The
 * fragment's ButterKnife.bind call in onCreateView runs bind, and ButterKnife.unbind in
 * onDestroyView runs unbind, so the fields hold views only between those two calls.
 */
package com.tortenex.gamecenter.view.trading.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;

public class TradingProxyFragment$$ViewBinder<T extends com.tortenex.gamecenter.view.trading.fragment.TradingProxyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than leaving the field null when the id is absent from the
    // inflated layout; the quoted string names the field in that error.
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = (EditText) finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'tvFilter'");
    target.tvFilter = (TextView) finder.castView(view, R.id.tv_filter, "field 'tvFilter'");
    view = finder.findRequiredView(source, R.id.xrv_trading_proxy, "field 'xrvTradingProxy'");
    target.xrvTradingProxy = (XRecyclerView) finder.castView(view, R.id.xrv_trading_proxy, "field 'xrvTradingProxy'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = (LinearLayout) finder.castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  @Override
  public void unbind(T target) {
    target.searchEt = null;
    target.tvFilter = null;
    target.xrvTradingProxy = null;
    target.layoutContent = null;
  }
}
