// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.mine_message;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills the loading frame, content frame and content layout fields of MyGameActivity in bind and
 * nulls them in unbind.
 */
public class MyGameActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.mine_message.MyGameActivity> implements ViewBinder<T> {
  /**
   * Each view is required by id and cast to its field's type; a missing or mismatched view stops
   * binding with an error that names the field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_loading, "field 'flLoading'");
    target.flLoading = finder.castView(view, R.id.fl_loading, "field 'flLoading'");
    view = finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
    target.flContent = finder.castView(view, R.id.fl_content, "field 'flContent'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  @Override public void unbind(T target) {
    // Clears every field that bind set, so no views stay referenced after unbinding.
    target.flLoading = null;
    target.flContent = null;
    target.layoutContent = null;
  }
}
