package com.tortenex.gamecenter.view.mine_message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

// Generated code from Butter Knife. Do not modify!
public class MyGameActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.mine_message.MyGameActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds three required views. A missing id in activity_my_game makes the bind fail rather than
   * leave a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_loading, "field 'flLoading'");
    target.flLoading = (FrameLayout) finder.castView(view, R.id.fl_loading, "field 'flLoading'");
    view = finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
    target.flContent = (FrameLayout) finder.castView(view, R.id.fl_content, "field 'flContent'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = (LinearLayout) finder.castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  /**
   * Clears all three view references. Any later access to these fields sees null.
   */
  @Override public void unbind(T target) {
    target.flLoading = null;
    target.flContent = null;
    target.layoutContent = null;
  }
}
