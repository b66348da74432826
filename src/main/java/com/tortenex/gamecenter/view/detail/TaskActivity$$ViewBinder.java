/*
 * Looks up the four views TaskActivity declares with @Bind and stores them in its fields, then
 * clears those fields again on unbind. The generic bound lets the same binder serve TaskActivity
 * and any subclass.
 */
package com.tortenex.gamecenter.view.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class TaskActivity$$ViewBinder<T extends TaskActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so all four ids must exist in the view hierarchy behind
   * source. castView then converts each view to the declared type of its field, and the quoted
   * names appear only in error messages.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrv_task, "field 'xrvTask'");
    target.xrvTask = finder.castView(view, R.id.xrv_task, "field 'xrvTask'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.right_picture, "field 'rightPicture'");
    target.rightPicture = finder.castView(view, R.id.right_picture, "field 'rightPicture'");
    view = finder.findRequiredView(source, R.id.right_icon, "field 'rightIcon'");
    target.rightIcon = finder.castView(view, R.id.right_icon, "field 'rightIcon'");
  }

  /**
   * Nulls exactly the four fields that bind filled, so the activity stops holding those views
   * after it unbinds.
   */
  @Override public void unbind(T target) {
    target.xrvTask = null;
    target.btnSubmit = null;
    target.rightPicture = null;
    target.rightIcon = null;
  }
}
