/*
 * Fills the nine view fields of DownloadMangerActivity from their layout ids and clears them
 * again. bind finds each view with findRequiredView, which fails with the field's name if the id
 * is missing, and then casts it to the field's type. unbind sets the same fields back to null.
 */
package com.tortenex.gamecenter.view.download;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class DownloadMangerActivity$$ViewBinder<T extends DownloadMangerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_edit, "field 'btnEdit'");
    target.btnEdit = finder.castView(view, R.id.btn_edit, "field 'btnEdit'");
    view = finder.findRequiredView(source, R.id.rv_download_list, "field 'rvDownloadList'");
    target.rvDownloadList = finder.castView(view, R.id.rv_download_list, "field 'rvDownloadList'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view = finder.findRequiredView(source, R.id.all_select, "field 'allSelect'");
    target.allSelect = finder.castView(view, R.id.all_select, "field 'allSelect'");
    view = finder.findRequiredView(source, R.id.ll_delete, "field 'llDelete'");
    target.llDelete = finder.castView(view, R.id.ll_delete, "field 'llDelete'");
    view = finder.findRequiredView(source, R.id.tv_update_count, "field 'tvUpdateCount'");
    target.tvUpdateCount = finder.castView(view, R.id.tv_update_count, "field 'tvUpdateCount'");
    view = finder.findRequiredView(source, R.id.ll_update, "field 'llUpdate'");
    target.llUpdate = finder.castView(view, R.id.ll_update, "field 'llUpdate'");
  }

  /**
   * Clears every field bound above, so the target does not keep old views after unbinding.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvTitle = null;
    target.btnEdit = null;
    target.rvDownloadList = null;
    target.tvDelete = null;
    target.allSelect = null;
    target.llDelete = null;
    target.tvUpdateCount = null;
    target.llUpdate = null;
  }
}
