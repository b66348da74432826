// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.search.fragment;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds three views from the fragment's root: xrvSearchResult, tflHot and the content container.
 * Each id is required, so a missing one, or a view whose type does not fit its field, makes bind
 * throw with the quoted field name. Any fields set before the failing one stay assigned.
 */
public class SearchResultFragment$$ViewBinder<T extends com.tortenex.gamecenter.view.search.fragment.SearchResultFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrv_search_result, "field 'xrvSearchResult'");
    target.xrvSearchResult = finder.castView(view, R.id.xrv_search_result, "field 'xrvSearchResult'");
    view = finder.findRequiredView(source, R.id.tfl_hot, "field 'tflHot'");
    target.tflHot = finder.castView(view, R.id.tfl_hot, "field 'tflHot'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  /**
   * Clears all three fields; bind added no listeners here.
   */
  @Override public void unbind(T target) {
    target.xrvSearchResult = null;
    target.tflHot = null;
    target.layoutContent = null;
  }
}
