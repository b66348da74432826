// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.gift;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds eleven views of the gift detail screen and wires two of them, tvState and tvGiftState, to
 * the target's onViewClicked.
 */
public class GameGiftDetailActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.gift.GameGiftDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // rlParent and ivGameIcon are cast to whatever types the activity declares, so the layout
    // widgets must match those types or castView throws.
    view = finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent'");
    target.rlParent = finder.castView(view, R.id.rl_parent, "field 'rlParent'");
    view = finder.findRequiredView(source, R.id.iv_game_icon, "field 'ivGameIcon'");
    target.ivGameIcon = finder.castView(view, R.id.iv_game_icon, "field 'ivGameIcon'");
    view = finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
    target.tvGameName = finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
    view = finder.findRequiredView(source, R.id.tv_gift_info, "field 'tvGiftInfo'");
    target.tvGiftInfo = finder.castView(view, R.id.tv_gift_info, "field 'tvGiftInfo'");
    // The description names both the field and the method because this view also gets the click
    // listener below.
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous click has been
    // handled, so rapid taps reach onViewClicked once; the clicked view is passed on so the
    // handler can tell the two views apart.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // This view uses the same handler as tvState, and onViewClicked can tell them apart only by
    // the view it receives.
    view = finder.findRequiredView(source, R.id.tv_gift_state, "field 'tvGiftState' and method 'onViewClicked'");
    target.tvGiftState = finder.castView(view, R.id.tv_gift_state, "field 'tvGiftState'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The remaining text fields take no listener.
    view = finder.findRequiredView(source, R.id.tv_gift_content, "field 'tvGiftContent'");
    target.tvGiftContent = finder.castView(view, R.id.tv_gift_content, "field 'tvGiftContent'");
    view = finder.findRequiredView(source, R.id.tv_gift_exchange_condition, "field 'tvGiftExchangeCondition'");
    target.tvGiftExchangeCondition = finder.castView(view, R.id.tv_gift_exchange_condition, "field 'tvGiftExchangeCondition'");
    view = finder.findRequiredView(source, R.id.tv_gift_exchange_time, "field 'tvGiftExchangeTime'");
    target.tvGiftExchangeTime = finder.castView(view, R.id.tv_gift_exchange_time, "field 'tvGiftExchangeTime'");
    view = finder.findRequiredView(source, R.id.tv_gift_instructions, "field 'tvGiftInstructions'");
    target.tvGiftInstructions = finder.castView(view, R.id.tv_gift_instructions, "field 'tvGiftInstructions'");
    // tvGiftSurplus is the last lookup; a missing id anywhere earlier throws before this field is
    // set.
    view = finder.findRequiredView(source, R.id.tv_gift_surplus, "field 'tvGiftSurplus'");
    target.tvGiftSurplus = finder.castView(view, R.id.tv_gift_surplus, "field 'tvGiftSurplus'");
  }

  /**
   * unbind clears only the eleven fields; the two listeners set in bind remain on their views.
   */
  @Override public void unbind(T target) {
    target.rlParent = null;
    target.ivGameIcon = null;
    target.tvGameName = null;
    target.tvGiftInfo = null;
    target.tvState = null;
    target.tvGiftState = null;
    target.tvGiftContent = null;
    target.tvGiftExchangeCondition = null;
    target.tvGiftExchangeTime = null;
    target.tvGiftInstructions = null;
    target.tvGiftSurplus = null;
  }
}
