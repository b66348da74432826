/*
 * Connects EventWithdrawResultActivity's tvOk, rvList and layoutContent fields to the views with
 * those ids in source; findRequiredView fails if any one is missing. Clicks on tv_ok go through a
 * debouncing listener to onViewClicked, and unbind sets the same three fields back to null.
 */
package com.tortenex.gamecenter.view.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class EventWithdrawResultActivity$$ViewBinder<T extends EventWithdrawResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so a missing tv_ok is reported
    // against both bindings.
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvList = finder.castView(finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
    target.layoutContent = finder.castView(finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'"), R.id.layout_content, "field 'layoutContent'");
  }

  @Override
  public void unbind(T target) {
    target.tvOk = null;
    target.rvList = null;
    target.layoutContent = null;
  }
}
