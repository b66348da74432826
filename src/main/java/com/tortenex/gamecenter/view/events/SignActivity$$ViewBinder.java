// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.events;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills eight view fields of SignActivity from source; each lookup fails at once if its id is
 * missing or the view has the wrong type.
 */
public class SignActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.events.SignActivity> implements ViewBinder<T> {
  /**
   * Lookups run in field order, so the first missing id stops binding and leaves the later fields
   * unset.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_show_arr, "field 'tvShowArr'");
    target.tvShowArr = finder.castView(view, R.id.tv_show_arr, "field 'tvShowArr'");
    view = finder.findRequiredView(source, R.id.tv_coin_sum, "field 'tvCoinSum'");
    target.tvCoinSum = finder.castView(view, R.id.tv_coin_sum, "field 'tvCoinSum'");
    view = finder.findRequiredView(source, R.id.tv_replenish_count, "field 'tvReplenishCount'");
    target.tvReplenishCount = finder.castView(view, R.id.tv_replenish_count, "field 'tvReplenishCount'");
    view = finder.findRequiredView(source, R.id.tv_online_time, "field 'tvOnlineTime'");
    target.tvOnlineTime = finder.castView(view, R.id.tv_online_time, "field 'tvOnlineTime'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    // rvSignTable and scrollView are bound the same way as the text views; castView casts to
    // whatever type the target declares, so the layout must use matching widget classes.
    view = finder.findRequiredView(source, R.id.rv_sign_table, "field 'rvSignTable'");
    target.rvSignTable = finder.castView(view, R.id.rv_sign_table, "field 'rvSignTable'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_replenish_rule, "field 'tvReplenishRule'");
    target.tvReplenishRule = finder.castView(view, R.id.tv_replenish_rule, "field 'tvReplenishRule'");
  }

  /**
   * Sets each of the eight fields back to null so the activity stops referencing its views after
   * unbind; a field added to bind must be cleared here too.
   */
  @Override public void unbind(T target) {
    target.tvShowArr = null;
    target.tvCoinSum = null;
    target.tvReplenishCount = null;
    target.tvOnlineTime = null;
    target.tvSign = null;
    target.rvSignTable = null;
    target.scrollView = null;
    target.tvReplenishRule = null;
  }
}
