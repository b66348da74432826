// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.subscribe;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the subscription detail screen's twelve view fields and sends taps on two views to
 * target.onViewClicked. bind looks up each id in order and throws on the first one that is missing
 * or of the wrong type, leaving the fields after it unset. unbind clears the twelve fields that
 * bind assigned.
 */
public class SubscribeActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.subscribe.SubscribeActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
    target.tvGameName = finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.rv_coupon, "field 'rvCoupon'");
    target.rvCoupon = finder.castView(view, R.id.rv_coupon, "field 'rvCoupon'");
    view = finder.findRequiredView(source, R.id.rv_privileges, "field 'rvPrivileges'");
    target.rvPrivileges = finder.castView(view, R.id.rv_privileges, "field 'rvPrivileges'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_gift, "field 'tvGift'");
    target.tvGift = finder.castView(view, R.id.tv_gift, "field 'tvGift'");
    // tvButton is both a field and a click source; the handler receives the view so it can tell it
    // apart from the tv_go_to_detail view bound at the end.
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        // DebouncingOnClickListener filters rapid repeat taps before forwarding to the target.
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_gift, "field 'llGift'");
    target.llGift = finder.castView(view, R.id.ll_gift, "field 'llGift'");
    view = finder.findRequiredView(source, R.id.rl_game_name, "field 'rlGameName'");
    target.rlGameName = finder.castView(view, R.id.rl_game_name, "field 'rlGameName'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
    // This view is looked up only for its listener and kept in no field, which is why unbind has
    // nothing to clear for it; both listeners call the same onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_go_to_detail, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulling the fields means the target no longer holds the views; the click listeners are left on
   * the views.
   */
  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvGameName = null;
    target.tvTime = null;
    target.scrollView = null;
    target.rvCoupon = null;
    target.rvPrivileges = null;
    target.tvCount = null;
    target.tvGift = null;
    target.tvButton = null;
    target.llGift = null;
    target.rlGameName = null;
    target.tvDiscount = null;
  }
}
