// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.download;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the list of games needing an update on that screen, and clears it in unbind.
 */
public class NeedUpdateActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.download.NeedUpdateActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The id is required; a missing view makes bind throw, naming rvNeedUpdate.
    view = finder.findRequiredView(source, R.id.rv_need_update, "field 'rvNeedUpdate'");
    target.rvNeedUpdate = finder.castView(view, R.id.rv_need_update, "field 'rvNeedUpdate'");
  }

  @Override public void unbind(T target) {
    target.rvNeedUpdate = null;
  }
}
