/*
 * Fills the five view fields of an event item holder from its layout: for each one, the Finder
 * looks the view up by resource id as required and then casts it to the field's type, with the
 * quoted field name used in the failure message. unbind later clears the same fields.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class HomeEventAdapter$ItemHolder$$ViewBinder<T extends HomeEventAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
   * Clears every field that bind set, so the holder stops referencing its views; a field added to
   * bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.mIvImg = null;
    target.mActivityName = null;
    target.mActivityTime = null;
    target.mTvState = null;
    target.mLayoutEvent = null;
  }
}
