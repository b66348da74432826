// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.trading;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the trading games screen. Four clickable field views and one extra view send taps to a
 * single target.onClick, four bottom views are kept as plain View fields, and a pager is bound by
 * its declared type. bind walks the ids in order and throws on the first missing one; unbind
 * clears the nine fields it set.
 */
public class TradingGamesActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.trading.TradingGamesActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_trading, "field 'tvTrading' and method 'onClick'");
    target.tvTrading = finder.castView(view, R.id.tv_trading, "field 'tvTrading'");
    // Each listener is a separate debouncing instance that forwards the tapped view.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onClick'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sell, "field 'tvSell' and method 'onClick'");
    target.tvSell = finder.castView(view, R.id.tv_sell, "field 'tvSell'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // These bottom views are assigned without castView, so their fields accept any View and no
    // type check can fail here; only a missing id throws.
    view = finder.findRequiredView(source, R.id.trading_bottom, "field 'tradingBottom'");
    target.tradingBottom = view;
    view = finder.findRequiredView(source, R.id.status_bottom, "field 'statusBottom'");
    target.statusBottom = view;
    view = finder.findRequiredView(source, R.id.sell_bottom, "field 'sellBottom'");
    target.sellBottom = view;
    // tvBuy is bound after the three bottom views but uses the same onClick, so the handler must
    // branch on the view across all five click sources.
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.buy_bottom, "field 'buyBottom'");
    target.buyBottom = view;
    view = finder.findRequiredView(source, R.id.vp_my_games, "field 'vpMyGames'");
    target.vpMyGames = finder.castView(view, R.id.vp_my_games, "field 'vpMyGames'");
    // tv_right is looked up only for its click listener and has no field, so unbind leaves nothing
    // for it.
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.tvTrading = null;
    target.tvStatus = null;
    target.tvSell = null;
    target.tradingBottom = null;
    target.statusBottom = null;
    target.sellBottom = null;
    target.tvBuy = null;
    target.buyBottom = null;
    target.vpMyGames = null;
  }
}
