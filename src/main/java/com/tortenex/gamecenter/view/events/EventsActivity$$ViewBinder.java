// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.events;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Butter Knife calls bind to fill the target's view fields from source, and unbind to release
 * them.
 */
public class EventsActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.events.EventsActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, quoting the given text, if source lacks the id; castView then casts
    // the view to the field's type.
    view = finder.findRequiredView(source, R.id.search_et, "field 'mSearchEt'");
    target.mSearchEt = finder.castView(view, R.id.search_et, "field 'mSearchEt'");
    view = finder.findRequiredView(source, R.id.back_btn, "field 'mBackBtn'");
    target.mBackBtn = finder.castView(view, R.id.back_btn, "field 'mBackBtn'");
    view = finder.findRequiredView(source, R.id.rv_events, "field 'rvEvents'");
    target.rvEvents = finder.castView(view, R.id.rv_events, "field 'rvEvents'");
  }

  /**
   * Nulls every field that bind set.
   */
  @Override public void unbind(T target) {
    target.mSearchEt = null;
    target.mBackBtn = null;
    target.rvEvents = null;
  }
}
