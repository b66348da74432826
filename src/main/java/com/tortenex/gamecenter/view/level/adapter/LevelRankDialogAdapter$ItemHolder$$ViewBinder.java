// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.level.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the single ivIcon field of a dialog list row from the view with ID iv_icon.
 */
public class LevelRankDialogAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.level.adapter.LevelRankDialogAdapter.ItemHolder> implements ViewBinder<T> {
  /**
   * A missing iv_icon throws rather than leaving the field null.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
  }

  /**
   * Dropping the only reference leaves the holder with no bound view.
   */
  @Override public void unbind(T target) {
    target.ivIcon = null;
  }
}
