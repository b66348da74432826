// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.detail;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds RecommendGameActivity's recommendList field to the view with id recommend_list.
 * findRequiredView fails when that id is absent from the source layout. unbind clears the field so
 * the activity no longer holds the view.
 */
public class RecommendGameActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.detail.RecommendGameActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recommend_list, "field 'recommendList'");
    target.recommendList = finder.castView(view, R.id.recommend_list, "field 'recommendList'");
  }

  @Override public void unbind(T target) {
    target.recommendList = null;
  }
}
