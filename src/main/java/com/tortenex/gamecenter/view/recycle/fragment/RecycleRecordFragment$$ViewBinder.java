// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.recycle.fragment;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the record list view, xrvRecycleRecord, from the fragment's view. The lookup is required,
 * so a layout without xrv_recycle_record, or with a different view type there, throws and names
 * the field.
 */
public class RecycleRecordFragment$$ViewBinder<T extends com.tortenex.gamecenter.view.recycle.fragment.RecycleRecordFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrv_recycle_record, "field 'xrvRecycleRecord'");
    target.xrvRecycleRecord = finder.castView(view, R.id.xrv_recycle_record, "field 'xrvRecycleRecord'");
  }

  /**
   * Clears the single bound field.
   */
  @Override public void unbind(T target) {
    target.xrvRecycleRecord = null;
  }
}
