// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.trading;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the trading status screen. Four clickable views send the tapped view to a single
 * target.onViewClicked, while six other views are bound without listeners. bind stops with an
 * exception on the first required id that is missing or of the wrong type; unbind clears all ten
 * fields.
 */
public class TradingStatusActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.trading.TradingStatusActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // tvLink, tvAccess, tvShare and the later tvOff all route to onViewClicked, so its dispatch on
    // the view must cover four sources; each has its own debouncing listener instance.
    view = finder.findRequiredView(source, R.id.tv_link, "field 'tvLink' and method 'onViewClicked'");
    target.tvLink = finder.castView(view, R.id.tv_link, "field 'tvLink'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_access, "field 'tvAccess' and method 'onViewClicked'");
    target.tvAccess = finder.castView(view, R.id.tv_access, "field 'tvAccess'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The three status texts and the notice are bound without listeners, so taps on them are not
    // forwarded to the target.
    view = finder.findRequiredView(source, R.id.tv_status_share, "field 'tvStatusShare'");
    target.tvStatusShare = finder.castView(view, R.id.tv_status_share, "field 'tvStatusShare'");
    view = finder.findRequiredView(source, R.id.tv_status_buy, "field 'tvStatusBuy'");
    target.tvStatusBuy = finder.castView(view, R.id.tv_status_buy, "field 'tvStatusBuy'");
    view = finder.findRequiredView(source, R.id.tv_status_deal, "field 'tvStatusDeal'");
    target.tvStatusDeal = finder.castView(view, R.id.tv_status_deal, "field 'tvStatusDeal'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    // tvOff is bound after the non-clickable views but shares the same handler as the three
    // clickable views above.
    view = finder.findRequiredView(source, R.id.tv_off, "field 'tvOff' and method 'onViewClicked'");
    target.tvOff = finder.castView(view, R.id.tv_off, "field 'tvOff'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // llBottom is the last lookup; if bind throws earlier, this field stays unset.
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
  }

  /**
   * The anonymous listeners capture target, so the views still reach it after these fields are
   * cleared.
   */
  @Override public void unbind(T target) {
    target.tvLink = null;
    target.tvAccess = null;
    target.tvShare = null;
    target.tvStatusShare = null;
    target.tvStatusBuy = null;
    target.tvStatusDeal = null;
    target.tvNotice = null;
    target.layoutContent = null;
    target.tvOff = null;
    target.llBottom = null;
  }
}
