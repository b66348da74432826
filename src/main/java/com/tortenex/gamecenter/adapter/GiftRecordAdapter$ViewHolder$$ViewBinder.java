// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills the four TextView fields of a GiftRecordAdapter.ViewHolder from its row view, and unbind
 * clears them again.
 */
public class GiftRecordAdapter$ViewHolder$$ViewBinder<T extends com.tortenex.gamecenter.adapter.GiftRecordAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each view is looked up by id in source and then cast to the field's type. The field name is
   * passed only for the error message, which is raised when the id is missing from the row layout
   * or the view has the wrong type. The row layout must therefore contain all four ids.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.game_name_text_view, "field 'mGameNameTextView'");
    target.mGameNameTextView = finder.castView(view, R.id.game_name_text_view, "field 'mGameNameTextView'");
    view = finder.findRequiredView(source, R.id.game_key_text_view, "field 'mGameKeyTextView'");
    target.mGameKeyTextView = finder.castView(view, R.id.game_key_text_view, "field 'mGameKeyTextView'");
    view = finder.findRequiredView(source, R.id.game_desc_text_view, "field 'mGameDescTextView'");
    target.mGameDescTextView = finder.castView(view, R.id.game_desc_text_view, "field 'mGameDescTextView'");
    view = finder.findRequiredView(source, R.id.copy_text_view, "field 'mCopyTextView'");
    target.mCopyTextView = finder.castView(view, R.id.copy_text_view, "field 'mCopyTextView'");
  }

  /**
   * Nulls every bound field so that the holder no longer references the views; bind must run again
   * before the fields are used.
   */
  @Override public void unbind(T target) {
    target.mGameNameTextView = null;
    target.mGameKeyTextView = null;
    target.mGameDescTextView = null;
    target.mCopyTextView = null;
  }
}
