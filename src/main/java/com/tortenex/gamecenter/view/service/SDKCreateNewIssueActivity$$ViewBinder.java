/*
 * Wires the ten widget fields of a SDKCreateNewIssueActivity to views found by resource id, and
 * clears them again. bind looks up each id in the given source through the ButterKnife finder and
 * casts the view to the field's type; the quoted field name goes into the error raised when a
 * required view is missing. unbind nulls every field so the views are not held once the screen is
 * gone, so the fields are unusable between unbind and a later bind.
 */
package com.tortenex.gamecenter.view.service;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class SDKCreateNewIssueActivity$$ViewBinder<T extends SDKCreateNewIssueActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.spType = finder.castView(finder.findRequiredView(source, R.id.sp_type, "field 'spType'"), R.id.sp_type, "field 'spType'");
    target.etContent = finder.castView(finder.findRequiredView(source, R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'");
    target.btnSubmit = finder.castView(finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'"), R.id.btn_submit, "field 'btnSubmit'");
    target.layoutContent = finder.castView(finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'"), R.id.layout_content, "field 'layoutContent'");
    target.rvImg = finder.castView(finder.findRequiredView(source, R.id.rv_img, "field 'rvImg'"), R.id.rv_img, "field 'rvImg'");
    target.etGameName = finder.castView(finder.findRequiredView(source, R.id.et_game_name, "field 'etGameName'"), R.id.et_game_name, "field 'etGameName'");
    target.etService = finder.castView(finder.findRequiredView(source, R.id.et_service, "field 'etService'"), R.id.et_service, "field 'etService'");
    target.etRole = finder.castView(finder.findRequiredView(source, R.id.et_role, "field 'etRole'"), R.id.et_role, "field 'etRole'");
    target.etMoney = finder.castView(finder.findRequiredView(source, R.id.et_money, "field 'etMoney'"), R.id.et_money, "field 'etMoney'");
    target.layoutMore = finder.castView(finder.findRequiredView(source, R.id.layout_more, "field 'layoutMore'"), R.id.layout_more, "field 'layoutMore'");
  }

  /**
   * Clears exactly the ten fields set in bind, so a field added there must also be nulled here.
   */
  @Override
  public void unbind(T target) {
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
