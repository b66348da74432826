// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.level.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills the holder's three fields from the views tv_content, tv_time and tv_num found in source.
 */
public class KfenRecordAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.level.adapter.KfenRecordAdapter.ItemHolder> implements ViewBinder<T> {
  /**
   * Lookups run in order, and any missing or mistyped view throws. So a layout without tv_time
   * leaves tvContent set but tvTime and tvNum unset.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
  }

  /**
   * Drops the three view references.
   */
  @Override public void unbind(T target) {
    target.tvContent = null;
    target.tvTime = null;
    target.tvNum = null;
  }
}
