/*
 * Binds the novice coupon screen's five views into the target activity's fields by resource id,
 * and sends clicks on the two text views to the target's onViewClicked. unbind nulls the same five
 * fields.
 */
package com.tortenex.gamecenter.view.login;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;

public class NoviceCouponActivity$$ViewBinder<T extends NoviceCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the inflated
    // layout, so every bound view must exist in it.
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.rv_coupon, "field 'rvCoupon'");
    target.rvCoupon = finder.castView(view, R.id.rv_coupon, "field 'rvCoupon'");
    view = finder.findRequiredView(source, R.id.tv_show_coupon, "field 'tvShowCoupon' and method 'onViewClicked'");
    target.tvShowCoupon = finder.castView(view, R.id.tv_show_coupon, "field 'tvShowCoupon'");
    // A debouncing listener drops rapid repeat taps, and both clickable views share one handler
    // that switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_game, "field 'rvGame'");
    target.rvGame = finder.castView(view, R.id.rv_game, "field 'rvGame'");
    view = finder.findRequiredView(source, R.id.tv_show_more, "field 'tvShowMore' and method 'onViewClicked'");
    target.tvShowMore = finder.castView(view, R.id.tv_show_more, "field 'tvShowMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.layoutContent = null;
    target.rvCoupon = null;
    target.tvShowCoupon = null;
    target.rvGame = null;
    target.tvShowMore = null;
  }
}
