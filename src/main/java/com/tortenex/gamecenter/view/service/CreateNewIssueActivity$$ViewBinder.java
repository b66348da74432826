/*
 * Looks up each required view of the issue form by its resource id, stores it in the matching
 * field of the target activity, and clears those fields again on unbind. ButterKnife calls bind
 * with a finder and the source to search. findRequiredView fails when the id is not in the layout,
 * and castView converts the view to the field's declared type. The activity triggers this through
 * ButterKnife.bind(this) in initViews, so the fields can be used only after that call.
 */
package com.tortenex.gamecenter.view.service;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

/**
 * T is bounded to CreateNewIssueActivity, so the binder can assign that activity's package-visible
 * view fields directly.
 */
public class  CreateNewIssueActivity$$ViewBinder<T extends  CreateNewIssueActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single local View holds each lookup result until it is cast and assigned to its field.
    View view;
    view = finder.findRequiredView(source, R.id.sp_type, "field 'spType'");
    target.spType = finder.castView(view, R.id.sp_type, "field 'spType'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.rv_img, "field 'rvImg'");
    target.rvImg = finder.castView(view, R.id.rv_img, "field 'rvImg'");
    // The next five lookups are the trade detail inputs and their container. The activity shows or
    // hides that container depending on the spinner selection.
    view = finder.findRequiredView(source, R.id.et_game_name, "field 'etGameName'");
    target.etGameName = finder.castView(view, R.id.et_game_name, "field 'etGameName'");
    view = finder.findRequiredView(source, R.id.et_service, "field 'etService'");
    target.etService = finder.castView(view, R.id.et_service, "field 'etService'");
    view = finder.findRequiredView(source, R.id.et_role, "field 'etRole'");
    target.etRole = finder.castView(view, R.id.et_role, "field 'etRole'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.layout_more, "field 'layoutMore'");
    target.layoutMore = finder.castView(view, R.id.layout_more, "field 'layoutMore'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same ten fields that bind filled, so the activity no longer holds the views.
    // Calling bind again is needed before they can be used.
    target.spType = null;
    target.etContent = null;
    target.btnSubmit = null;
    target.layoutContent = null;
    target.rvImg = null;
    target.etGameName = null;
    target.etService = null;
    target.etRole = null;
    target.etMoney = null;
    target.layoutMore = null;
  }
}
