// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.level;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Connects KfenRecordActivity's five view fields to its layout. Both tv_get and tv_cost also get
 * click handlers that pass the clicked view to the same target.onClick, so that method gets the
 * view and must tell the two apart from it. The debouncing listener drops repeat clicks that
 * arrive before the previous click has finished being handled.
 */
public class KfenRecordActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.level.KfenRecordActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_get, "field 'tvGet' and method 'onClick'");
    target.tvGet = finder.castView(view, R.id.tv_get, "field 'tvGet'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.get_bottom, "field 'getBottom'");
    // getBottom and costBottom are kept as plain View objects, so no castView step is needed.
    target.getBottom = view;
    view = finder.findRequiredView(source, R.id.tv_cost, "field 'tvCost' and method 'onClick'");
    target.tvCost = finder.castView(view, R.id.tv_cost, "field 'tvCost'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cost_bottom, "field 'costBottom'");
    target.costBottom = view;
    view = finder.findRequiredView(source, R.id.vp_kfen_record, "field 'vpKfenRecord'");
    target.vpKfenRecord = finder.castView(view, R.id.vp_kfen_record, "field 'vpKfenRecord'");
  }

  /**
   * Clears only the fields; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tvGet = null;
    target.getBottom = null;
    target.tvCost = null;
    target.costBottom = null;
    target.vpKfenRecord = null;
  }
}
