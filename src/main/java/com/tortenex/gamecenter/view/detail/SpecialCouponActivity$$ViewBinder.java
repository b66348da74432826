/*
 * Connects a coupon screen's layout to its activity. bind looks up each required view by id in the
 * source, casts it to the type of the matching field and stores it there. It also sets click
 * listeners on two views that forward to the activity's onViewClicked. unbind sets those same view
 * fields back to null.
 */
package com.tortenex.gamecenter.view.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class SpecialCouponActivity$$ViewBinder<T extends SpecialCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup, and each findRequiredView is followed by
    // castView to the field's declared type; the quoted string names the field or method in the
    // error ButterKnife raises when the id is absent or the type does not match.
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
    target.tvGameName = finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
    view = finder.findRequiredView(source, R.id.tv_time_left, "field 'tvTimeLeft'");
    target.tvTimeLeft = finder.castView(view, R.id.tv_time_left, "field 'tvTimeLeft'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.rv_coupon, "field 'rvCoupon'");
    target.rvCoupon = finder.castView(view, R.id.rv_coupon, "field 'rvCoupon'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty'");
    target.ivEmpty = finder.castView(view, R.id.iv_empty, "field 'ivEmpty'");
    // tv_right and tv_use both call onViewClicked, which tells them apart by view id;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs.
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_use, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the nine view fields are nulled; the two click listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.ivIcon = null;
    target.tvGameName = null;
    target.tvTimeLeft = null;
    target.tvTime = null;
    target.rvCoupon = null;
    target.scrollView = null;
    target.layoutContent = null;
    target.ivEmpty = null;
  }
}
