// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.search.fragment;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the candidate words RecyclerView from the fragment's view. The id is required and the cast
 * follows the field's type, so a missing or retyped view throws with the field named.
 */
public class SearchCandidateWordsFragment$$ViewBinder<T extends com.tortenex.gamecenter.view.search.fragment.SearchCandidateWordsFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_candidate_words, "field 'rvCandidateWords'");
    target.rvCandidateWords = finder.castView(view, R.id.rv_candidate_words, "field 'rvCandidateWords'");
  }

  /**
   * Clears the single bound field.
   */
  @Override public void unbind(T target) {
    target.rvCandidateWords = null;
  }
}
