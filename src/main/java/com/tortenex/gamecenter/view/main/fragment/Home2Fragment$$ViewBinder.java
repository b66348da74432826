// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.main.fragment;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds Home2Fragment's list, refresh layout, connect button, search text, download icon and
 * strategy image by id. Each id must be present in the fragment layout, or bind throws.
 */
public class Home2Fragment$$ViewBinder<T extends com.tortenex.gamecenter.view.main.fragment.Home2Fragment> implements ViewBinder<T> {
  /**
   * Each view is found with findRequiredView and cast to the field's declared type by castView. An
   * error message quotes the field name given in the description string.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.connect_to, "field 'connectTo'");
    target.connectTo = finder.castView(view, R.id.connect_to, "field 'connectTo'");
    view = finder.findRequiredView(source, R.id.search_text_view, "field 'mSearchTextView'");
    target.mSearchTextView = finder.castView(view, R.id.search_text_view, "field 'mSearchTextView'");
    view = finder.findRequiredView(source, R.id.download_image_view, "field 'mDownloadImageView'");
    target.mDownloadImageView = finder.castView(view, R.id.download_image_view, "field 'mDownloadImageView'");
    view = finder.findRequiredView(source, R.id.iv_strategy, "field 'ivStrategy'");
    target.ivStrategy = finder.castView(view, R.id.iv_strategy, "field 'ivStrategy'");
  }

  /**
   * Nulls all six fields so the fragment keeps no view references after unbinding. Every field
   * added to bind needs a line here too.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.refreshLayout = null;
    target.connectTo = null;
    target.mSearchTextView = null;
    target.mDownloadImageView = null;
    target.ivStrategy = null;
  }
}
