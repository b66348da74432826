// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.download.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the eight views of one download list row, including a check box, a delete button and a
 * swipe layout.
 */
public class DowloadListAdapter$MyViewHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.download.adapter.DowloadListAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each view is found inside the given row source and cast to its field's type. A missing or
    // mismatched view makes bind throw, naming the field.
    view = finder.findRequiredView(source, R.id.icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.icon, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.game_name, "field 'mGameName'");
    target.mGameName = finder.castView(view, R.id.game_name, "field 'mGameName'");
    view = finder.findRequiredView(source, R.id.game_info, "field 'mGameInfo'");
    target.mGameInfo = finder.castView(view, R.id.game_info, "field 'mGameInfo'");
    view = finder.findRequiredView(source, R.id.game_intro, "field 'mGameIntro'");
    target.mGameIntro = finder.castView(view, R.id.game_intro, "field 'mGameIntro'");
    // The download button is bound without a listener in this binder.
    view = finder.findRequiredView(source, R.id.btn_download, "field 'mDownloadBtn'");
    target.mDownloadBtn = finder.castView(view, R.id.btn_download, "field 'mDownloadBtn'");
    view = finder.findRequiredView(source, R.id.cb_item, "field 'mCbItem'");
    target.mCbItem = finder.castView(view, R.id.cb_item, "field 'mCbItem'");
    view = finder.findRequiredView(source, R.id.delete_btn, "field 'mDeleteBtn'");
    target.mDeleteBtn = finder.castView(view, R.id.delete_btn, "field 'mDeleteBtn'");
    // mSwipeLayout is cast to the declared swipe container type, so the row layout must use that
    // class at swipe_layout.
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.castView(view, R.id.swipe_layout, "field 'mSwipeLayout'");
  }

  @Override public void unbind(T target) {
    // All eight fields are cleared.
    target.mIcon = null;
    target.mGameName = null;
    target.mGameInfo = null;
    target.mGameIntro = null;
    target.mDownloadBtn = null;
    target.mCbItem = null;
    target.mDeleteBtn = null;
    target.mSwipeLayout = null;
  }
}
