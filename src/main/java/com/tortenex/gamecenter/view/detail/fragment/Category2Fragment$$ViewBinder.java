// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.detail.fragment;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds Category2Fragment's xrvCategory field to the view with id xrv_category, which must be
 * present in the fragment's layout. unbind sets the field back to null.
 */
public class Category2Fragment$$ViewBinder<T extends com.tortenex.gamecenter.view.detail.fragment.Category2Fragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrv_category, "field 'xrvCategory'");
    target.xrvCategory = finder.castView(view, R.id.xrv_category, "field 'xrvCategory'");
  }

  @Override public void unbind(T target) {
    target.xrvCategory = null;
  }
}
