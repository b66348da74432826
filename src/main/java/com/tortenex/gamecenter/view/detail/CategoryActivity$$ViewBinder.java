// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.detail;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds seven view fields of CategoryActivity and attaches click handlers to the two arrow views.
 */
public class CategoryActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.detail.CategoryActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    // The description names both the field and the click method, and it goes into the error if the
    // id is missing.
    view = finder.findRequiredView(source, R.id.iv_arrow_up, "field 'ivArrowUp' and method 'onViewClicked'");
    target.ivArrowUp = finder.castView(view, R.id.iv_arrow_up, "field 'ivArrowUp'");
    // The debouncing listener filters rapid repeat clicks and forwards the clicked view, p0. That
    // view is what the shared onViewClicked receives to tell the two arrows apart.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_arrow_down, "field 'ivArrowDown' and method 'onViewClicked'");
    target.ivArrowDown = finder.castView(view, R.id.iv_arrow_down, "field 'ivArrowDown'");
    // Same handler as the up arrow; only the view passed as p0 differs.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The remaining three views are plain fields with no handler.
    view = finder.findRequiredView(source, R.id.layout_categories, "field 'layoutCategories'");
    target.layoutCategories = finder.castView(view, R.id.layout_categories, "field 'layoutCategories'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.rv_categories, "field 'rvCategories'");
    target.rvCategories = finder.castView(view, R.id.rv_categories, "field 'rvCategories'");
  }

  /**
   * Clears all seven fields. The click listeners set on the arrow views are not removed here.
   */
  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
    target.ivArrowUp = null;
    target.ivArrowDown = null;
    target.layoutCategories = null;
    target.layoutContent = null;
    target.rvCategories = null;
  }
}
