/*
 * Fills the seven view fields of an UpdateDialog from its content view and clears them again. bind
 * looks up each id with findRequiredView, which fails with the quoted field description when the
 * id is missing, then casts the view to the field's type. unbind sets each field back to null so
 * the dialog no longer holds the views.
 */
package com.tortenex.gamecenter.custom_view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.custom_view.download.UpdateDownloadButton;

public class UpdateDialog$$ViewBinder<T extends UpdateDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds the view by id and casts it; the string names the target field for the error
    // message if the lookup or cast fails.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    view = finder.findRequiredView(source, R.id.iv_top, "field 'ivTop'");
    target.ivTop = finder.castView(view, R.id.iv_top, "field 'ivTop'");
    view = finder.findRequiredView(source, R.id.tv_update_title, "field 'tvUpdateTitle'");
    target.tvUpdateTitle = finder.castView(view, R.id.tv_update_title, "field 'tvUpdateTitle'");
    view = finder.findRequiredView(source, R.id.rv_update, "field 'rvUpdate'");
    target.rvUpdate = finder.castView(view, R.id.rv_update, "field 'rvUpdate'");
    view = finder.findRequiredView(source, R.id.tv_size, "field 'tvSize'");
    target.tvSize = finder.castView(view, R.id.tv_size, "field 'tvSize'");
    view = finder.findRequiredView(source, R.id.tv_update, "field 'tvUpdate'");
    target.tvUpdate = finder.castView(view, R.id.tv_update, "field 'tvUpdate'");
    view = finder.findRequiredView(source, R.id.tv_percentage, "field 'tvPercentage'");
    target.tvPercentage = finder.castView(view, R.id.tv_percentage, "field 'tvPercentage'");
  }

  /**
   * After this the dialog's view fields are null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ibClose = null;
    target.ivTop = null;
    target.tvUpdateTitle = null;
    target.rvUpdate = null;
    target.tvSize = null;
    target.tvUpdate = null;
    target.tvPercentage = null;
  }
}
