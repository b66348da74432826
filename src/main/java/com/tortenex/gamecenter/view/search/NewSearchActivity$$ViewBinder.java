/*
 * Binds NewSearchActivity's back button, search box, content frame and parent layout from the
 * given source and clears them again in unbind. The back button's click goes to onViewClicked
 * through a DebouncingOnClickListener, which suppresses rapid repeat clicks.
 */
package com.tortenex.gamecenter.view.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class NewSearchActivity$$ViewBinder<T extends NewSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the source, using the given text to name
    // the field and method in the message.
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.searchEt = finder.castView(finder.<View>findRequiredView(source, R.id.search_et, "field 'searchEt'"), R.id.search_et, "field 'searchEt'");
    target.layoutContent = finder.castView(finder.<View>findRequiredView(source, R.id.layout_content, "field 'layoutContent'"), R.id.layout_content, "field 'layoutContent'");
    target.llParent = finder.castView(finder.<View>findRequiredView(source, R.id.ll_parent, "field 'llParent'"), R.id.ll_parent, "field 'llParent'");
  }

  @Override
  public void unbind(T target) {
    target.backBtn = null;
    target.searchEt = null;
    target.layoutContent = null;
    target.llParent = null;
  }
}
