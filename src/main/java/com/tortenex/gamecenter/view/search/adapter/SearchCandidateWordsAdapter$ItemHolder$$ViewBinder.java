// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.search.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills a candidate-word row holder with its content container and tip text from the row view.
 * Both ids are required, and a missing one, or a type that does not match its field, makes bind
 * throw with the quoted field name. No listener is attached here.
 */
public class SearchCandidateWordsAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.search.adapter.SearchCandidateWordsAdapter.ItemHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.tv_tip_name, "field 'tvTipName'");
    target.tvTipName = finder.castView(view, R.id.tv_tip_name, "field 'tvTipName'");
  }

  /**
   * Clears both fields.
   */
  @Override public void unbind(T target) {
    target.layoutContent = null;
    target.tvTipName = null;
  }
}
