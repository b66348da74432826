// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.level;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Connects PrivilegeApplyActivity's ten view fields to its layout: the user icon, nickname and
 * privilege text, the bind-phone and id-card tags, the apply-record tip and list, the submit
 * button, privilege_explain and the content container. No click listeners are attached, including
 * on submit_btn.
 */
public class PrivilegeApplyActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.level.PrivilegeApplyActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Lookups run in the order written. The first missing id or wrong view type throws with the
    // quoted field name, and the fields assigned before it stay set.
    view = finder.findRequiredView(source, R.id.user_icon, "field 'mUserIcon'");
    target.mUserIcon = finder.castView(view, R.id.user_icon, "field 'mUserIcon'");
    view = finder.findRequiredView(source, R.id.user_nick, "field 'mUserNick'");
    target.mUserNick = finder.castView(view, R.id.user_nick, "field 'mUserNick'");
    view = finder.findRequiredView(source, R.id.user_privilege, "field 'mUserPrivilege'");
    target.mUserPrivilege = finder.castView(view, R.id.user_privilege, "field 'mUserPrivilege'");
    view = finder.findRequiredView(source, R.id.tag_bind_phone, "field 'mTagBindPhone'");
    target.mTagBindPhone = finder.castView(view, R.id.tag_bind_phone, "field 'mTagBindPhone'");
    view = finder.findRequiredView(source, R.id.tag_id_card, "field 'mTagIdCard'");
    target.mTagIdCard = finder.castView(view, R.id.tag_id_card, "field 'mTagIdCard'");
    view = finder.findRequiredView(source, R.id.apply_record_tip, "field 'mApplyRecordTip'");
    target.mApplyRecordTip = finder.castView(view, R.id.apply_record_tip, "field 'mApplyRecordTip'");
    view = finder.findRequiredView(source, R.id.apply_record_list, "field 'mApplyRecordList'");
    target.mApplyRecordList = finder.castView(view, R.id.apply_record_list, "field 'mApplyRecordList'");
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn'");
    target.mSubmitBtn = finder.castView(view, R.id.submit_btn, "field 'mSubmitBtn'");
    view = finder.findRequiredView(source, R.id.privilege_explain, "field 'mPrivilegeExplain'");
    target.mPrivilegeExplain = finder.castView(view, R.id.privilege_explain, "field 'mPrivilegeExplain'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  /**
   * Nulls all ten fields set in bind.
   */
  @Override public void unbind(T target) {
    target.mUserIcon = null;
    target.mUserNick = null;
    target.mUserPrivilege = null;
    target.mTagBindPhone = null;
    target.mTagIdCard = null;
    target.mApplyRecordTip = null;
    target.mApplyRecordList = null;
    target.mSubmitBtn = null;
    target.mPrivilegeExplain = null;
    target.layoutContent = null;
  }
}
