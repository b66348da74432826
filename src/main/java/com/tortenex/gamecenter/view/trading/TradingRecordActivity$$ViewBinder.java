// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.trading;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the trading record screen's eight views into the target, with no click handling. Each id
 * is a required lookup, so bind throws with the quoted description on the first missing or
 * mistyped view and leaves the fields after it unset. unbind nulls the same eight fields.
 */
public class TradingRecordActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.trading.TradingRecordActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.ll_game, "field 'llGame'");
    target.llGame = finder.castView(view, R.id.ll_game, "field 'llGame'");
    view = finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
    target.tvGameName = finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
    view = finder.findRequiredView(source, R.id.tv_service_name, "field 'tvServiceName'");
    target.tvServiceName = finder.castView(view, R.id.tv_service_name, "field 'tvServiceName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    // rvList is cast to its declared field type like every other field here, so changing its
    // widget type in the layout without changing the field breaks bind.
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.llGame = null;
    target.tvGameName = null;
    target.tvServiceName = null;
    target.tvPrice = null;
    target.tvAmount = null;
    target.rvList = null;
    target.layoutContent = null;
  }
}
