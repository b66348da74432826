// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.gift;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the fragment's single list view; the lookup throws if list_view is not found under source.
 */
public class GiftRecordFragment$$ViewBinder<T extends com.tortenex.gamecenter.view.gift.GiftRecordFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
  }

  /**
   * Clears the list reference so the fragment keeps no view after unbind.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
