/*
 * Binds the red-envelope choice screen's three text views to the activity's fields. The money and
 * kfen views also get DebouncingOnClickListener handlers that forward taps to onViewClicked, so
 * quick repeated taps produce one call; the top message view gets no listener. unbind clears all
 * three fields.
 */
package com.tortenex.gamecenter.view.events;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class RedEnvelopeChooseActivity$$ViewBinder<T extends RedEnvelopeChooseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails at bind time if its id is missing from the layout, so all
    // three views must exist.
    view = finder.findRequiredView(source, R.id.tv_top_msg, "field 'tvTopMsg'");
    target.tvTopMsg = finder.<TextView>castView(view, R.id.tv_top_msg, "field 'tvTopMsg'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'onViewClicked'");
    target.tvMoney = finder.<TextView>castView(view, R.id.tv_money, "field 'tvMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_kfen, "field 'tvKfen' and method 'onViewClicked'");
    target.tvKfen = finder.<TextView>castView(view, R.id.tv_kfen, "field 'tvKfen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTopMsg = null;
    target.tvMoney = null;
    target.tvKfen = null;
  }
}
