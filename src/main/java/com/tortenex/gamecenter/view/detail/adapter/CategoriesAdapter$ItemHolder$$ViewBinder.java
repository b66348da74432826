// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.detail.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds a CategoriesAdapter row. tvContent goes through castView to its declared type. redLine is
 * assigned the found View with no cast, so that field is typed as a plain View.
 */
public class CategoriesAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.detail.adapter.CategoriesAdapter.ItemHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.red_line, "field 'redLine'");
    target.redLine = view;
  }

  /**
   * Clears both fields so the holder no longer references its views.
   */
  @Override public void unbind(T target) {
    target.tvContent = null;
    target.redLine = null;
  }
}
