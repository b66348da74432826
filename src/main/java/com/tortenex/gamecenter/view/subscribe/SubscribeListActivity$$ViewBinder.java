// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.subscribe;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the subscription list view into mRvSubscribeList and forwards taps on the tv_my_subscribe
 * view to target.onViewClicked; unbind clears only the list field.
 */
public class SubscribeListActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.subscribe.SubscribeListActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_subscribe_list, "field 'mRvSubscribeList'");
    target.mRvSubscribeList = finder.castView(view, R.id.rv_subscribe_list, "field 'mRvSubscribeList'");
    // This view is found only to attach the listener. onViewClicked takes no argument, so the
    // clicked view p0 is dropped.
    view = finder.findRequiredView(source, R.id.tv_my_subscribe, "method 'onViewClicked'");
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
    target.mRvSubscribeList = null;
  }
}
