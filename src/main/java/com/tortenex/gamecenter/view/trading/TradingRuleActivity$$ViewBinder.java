// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.trading;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Attaches one debounced click listener to the linearLayout view that calls target.onViewClicked
 * with no arguments; no fields are bound, so unbind has nothing to clear.
 */
public class TradingRuleActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.trading.TradingRuleActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The lookup is still required, so a layout without this id makes bind throw.
    view = finder.findRequiredView(source, R.id.linearLayout, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  @Override public void unbind(T target) {
  }
}
