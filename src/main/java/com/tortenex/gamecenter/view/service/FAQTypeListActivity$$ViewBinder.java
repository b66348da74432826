// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.service;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the activity's content container and FAQ RecyclerView, and makes the whole commonToolbar
 * view call the activity's no-argument onClick. Every id is required, so a layout without one of
 * them throws in bind with the quoted description.
 */
public class FAQTypeListActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.service.FAQTypeListActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.rv_faq, "field 'rvFaq'");
    target.rvFaq = finder.castView(view, R.id.rv_faq, "field 'rvFaq'");
    // The toolbar gets no field; it is looked up only to attach the debounced listener, so a quick
    // second tap before the re-enable runs is dropped.
    view = finder.findRequiredView(source, R.id.commonToolbar, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Clears the two fields; the toolbar's listener stays set.
   */
  @Override public void unbind(T target) {
    target.layoutContent = null;
    target.rvFaq = null;
  }
}
