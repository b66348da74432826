// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.detail.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the five views of one ActiveAdapter row into its holder: image, activity name, time, state
 * text and the layout_event container. The source is the row view, so every one of these ids must
 * exist in the row layout or findRequiredView fails.
 */
public class ActiveAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.detail.adapter.ActiveAdapter.ItemHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mIvImg'");
    target.mIvImg = finder.castView(view, R.id.iv_img, "field 'mIvImg'");
    view = finder.findRequiredView(source, R.id.activity_name, "field 'mActivityName'");
    target.mActivityName = finder.castView(view, R.id.activity_name, "field 'mActivityName'");
    view = finder.findRequiredView(source, R.id.activity_time, "field 'mActivityTime'");
    target.mActivityTime = finder.castView(view, R.id.activity_time, "field 'mActivityTime'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
    view = finder.findRequiredView(source, R.id.layout_event, "field 'mLayoutEvent'");
    target.mLayoutEvent = finder.castView(view, R.id.layout_event, "field 'mLayoutEvent'");
  }

  /**
   * Clears all five fields, one for each assignment in bind. A field added to bind must also be
   * nulled here.
   */
  @Override public void unbind(T target) {
    target.mIvImg = null;
    target.mActivityName = null;
    target.mActivityTime = null;
    target.mTvState = null;
    target.mLayoutEvent = null;
  }
}
