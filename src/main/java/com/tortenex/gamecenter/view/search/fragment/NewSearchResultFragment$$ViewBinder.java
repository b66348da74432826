/*
 * Binds three required views of NewSearchResultFragment by id: the tab strip, the result pager and
 * the parent layout. bind looks up each view in the source and casts it into the target's field,
 * and unbind clears the same three fields.
 */
package com.tortenex.gamecenter.view.search.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.custom_view.SlidingTabLayout;

public class NewSearchResultFragment$$ViewBinder<T extends NewSearchResultFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if the id is absent from the layout, and the quoted field name is what
   * the error reports, so a renamed id or field breaks here.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_search_result, "field 'tabSearchResult'");
    target.tabSearchResult = finder.castView(view, R.id.tab_search_result, "field 'tabSearchResult'");
    view = finder.findRequiredView(source, R.id.vp_search_result, "field 'vpSearchResult'");
    target.vpSearchResult = finder.castView(view, R.id.vp_search_result, "field 'vpSearchResult'");
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.ll_parent, "field 'llParent'");
  }

  /**
   * Nulls exactly the fields bind set, so the fragment keeps no views once its layout is gone.
   */
  @Override public void unbind(T target) {
    target.tabSearchResult = null;
    target.vpSearchResult = null;
    target.llParent = null;
  }
}
