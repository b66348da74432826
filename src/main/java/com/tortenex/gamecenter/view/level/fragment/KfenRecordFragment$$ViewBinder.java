// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.level.fragment;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills the fragment's xrvKfenRecord field from the view with ID xrv_kfen_record and clears it in
 * unbind.
 */
public class KfenRecordFragment$$ViewBinder<T extends com.tortenex.gamecenter.view.level.fragment.KfenRecordFragment> implements ViewBinder<T> {
  /**
   * A missing or mistyped view throws here instead of leaving the field null for later code.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrv_kfen_record, "field 'xrvKfenRecord'");
    target.xrvKfenRecord = finder.castView(view, R.id.xrv_kfen_record, "field 'xrvKfenRecord'");
  }

  @Override public void unbind(T target) {
    target.xrvKfenRecord = null;
  }
}
