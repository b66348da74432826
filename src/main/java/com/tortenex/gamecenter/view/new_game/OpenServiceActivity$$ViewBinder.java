// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.new_game;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds OpenServiceActivity's two day tabs, their two indicator views, the pager and the content
 * layout. It also routes taps on both tabs to onViewClicked.
 */
public class OpenServiceActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.new_game.OpenServiceActivity> implements ViewBinder<T> {
  /**
   * The today and tomorrow tabs share onViewClicked, so the handler has to tell them apart by the
   * clicked view it receives.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
    target.tvToday = finder.castView(view, R.id.tv_today, "field 'tvToday'");
    // DebouncingOnClickListener ignores a tap that follows another too quickly, so rapid taps on
    // either tab reach onViewClicked once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tomorrow, "field 'tvTomorrow' and method 'onViewClicked'");
    target.tvTomorrow = finder.castView(view, R.id.tv_tomorrow, "field 'tvTomorrow'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tomorrow_bottom, "field 'tomorrowBottom'");
    // tomorrowBottom and todayBottom are plain View fields, so the found view is assigned directly
    // without castView.
    target.tomorrowBottom = view;
    view = finder.findRequiredView(source, R.id.today_bottom, "field 'todayBottom'");
    target.todayBottom = view;
    view = finder.findRequiredView(source, R.id.vp_open_service, "field 'vpOpenService'");
    target.vpOpenService = finder.castView(view, R.id.vp_open_service, "field 'vpOpenService'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
  }

  /**
   * Nulls all six fields. The click listeners set in bind stay attached to the tab views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.tvToday = null;
    target.tvTomorrow = null;
    target.tomorrowBottom = null;
    target.todayBottom = null;
    target.vpOpenService = null;
    target.llContent = null;
  }
}
