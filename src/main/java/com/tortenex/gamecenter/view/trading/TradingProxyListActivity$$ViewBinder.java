/*
 * Wires the views of TradingProxyListActivity. bind finds each required view in the source by id,
 * stores it in the matching package-private field of the target, and gives both tabs a click
 * listener that forwards to target.onClick. unbind sets the same five fields back to null.
 * findRequiredView raises an error naming the field when a view is absent, so the layout must
 * contain all five ids.
 */
package com.tortenex.gamecenter.view.trading;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class TradingProxyListActivity$$ViewBinder<T extends TradingProxyListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is held in a local so that the same instance is both cast into the field and given
    // the click listener.
    view = finder.findRequiredView(source, R.id.tv_trading_proxy, "field 'tvTradingProxy' and method 'onClick'");
    target.tvTradingProxy = finder.castView(view, R.id.tv_trading_proxy, "field 'tvTradingProxy'");
    // The debouncing wrapper suppresses rapid repeat clicks before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tradingProxyBottom = finder.findRequiredView(source, R.id.trading_proxy_bottom, "field 'tradingProxyBottom'");
    view = finder.findRequiredView(source, R.id.tv_my_proxy, "field 'tvMyProxy' and method 'onClick'");
    target.tvMyProxy = finder.castView(view, R.id.tv_my_proxy, "field 'tvMyProxy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.myProxyBottom = finder.findRequiredView(source, R.id.my_proxy_bottom, "field 'myProxyBottom'");
    // The pager needs no listener, so it is found and cast in one expression.
    target.vpTradingProxy = finder.castView((View) finder.findRequiredView(source, R.id.vp_trading_proxy, "field 'vpTradingProxy'"), R.id.vp_trading_proxy, "field 'vpTradingProxy'");
  }

  @Override
  public void unbind(T target) {
    target.tvTradingProxy = null;
    target.tradingProxyBottom = null;
    target.tvMyProxy = null;
    target.myProxyBottom = null;
    target.vpTradingProxy = null;
  }
}
