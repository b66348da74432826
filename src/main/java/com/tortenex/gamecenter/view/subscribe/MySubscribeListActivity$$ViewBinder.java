// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.subscribe;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds this screen's one list view into mRvSubscribeList during bind and clears that field in
 * unbind; bind throws with the quoted description if the layout lacks the id or the view has
 * another type.
 */
public class MySubscribeListActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.subscribe.MySubscribeListActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_subscribe_list, "field 'mRvSubscribeList'");
    target.mRvSubscribeList = finder.castView(view, R.id.rv_subscribe_list, "field 'mRvSubscribeList'");
  }

  @Override public void unbind(T target) {
    target.mRvSubscribeList = null;
  }
}
