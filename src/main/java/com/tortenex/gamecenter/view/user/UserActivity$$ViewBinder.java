/*
 * Connects a UserActivity to the views of its layout and sends taps back to it. bind looks up each
 * required view by resource id in source through the ButterKnife Finder, casts it to the type of
 * the matching activity field and stores it. For eleven ids it also installs a debouncing click
 * listener that forwards to the activity's single onClick method. unbind undoes only the field
 * assignments by nulling every stored view, so bind must run before any of those fields are read,
 * and unbind after their last use.
 */
package com.tortenex.gamecenter.view.user;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.custom_view.SecurityLevelView;

/**
 * Generic over T, so the same binder serves UserActivity and any subclass. The fields it writes
 * are package-private in UserActivity, and this class can reach them only because both classes are
 * in the same package.
 */
public class UserActivity$$ViewBinder<T extends UserActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in. The description strings go into the Finder's
   * failure message, so a layout that lacks one of these ids stops binding at that id instead of
   * leaving the field null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each lookup, and the listener lines after a cast act on the same
    // reference. The lookup, cast and listener lines for one id must therefore stay together and
    // in this order.
    View view;
    view = finder.findRequiredView(source, R.id.iv_pwd_sub, "field 'ivPwdSub'");
    target.ivPwdSub = finder.castView(view, R.id.iv_pwd_sub, "field 'ivPwdSub'");
    view = finder.findRequiredView(source, R.id.iv_cellphone_sub, "field 'ivCellphoneSub'");
    target.ivCellphoneSub = finder.castView(view, R.id.iv_cellphone_sub, "field 'ivCellphoneSub'");
    view = finder.findRequiredView(source, R.id.iv_id_card_sub, "field 'ivIdCardSub'");
    target.ivIdCardSub = finder.castView(view, R.id.iv_id_card_sub, "field 'ivIdCardSub'");
    // Ids described with "and method 'onClick'" play two roles: they are stored in a field and
    // also wired to onClick.
    view = finder.findRequiredView(source, R.id.save_text_view, "field 'saveTextView' and method 'onClick'");
    target.saveTextView = finder.castView(view, R.id.save_text_view, "field 'saveTextView'");
    // ButterKnife's DebouncingOnClickListener ignores further taps until handling of the earlier
    // one has been posted back. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every listener passes the tapped view itself, and UserActivity.onClick tells rows
          // apart by view id. A new clickable row needs a case there as well as a listener here.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.head_sculpture_image_view, "field 'mHeadSculptureImageView'");
    target.mHeadSculptureImageView = finder.castView(view, R.id.head_sculpture_image_view, "field 'mHeadSculptureImageView'");
    view = finder.findRequiredView(source, R.id.head_sculpture_layout, "field 'mHeadSculptureLayout' and method 'onClick'");
    target.mHeadSculptureLayout = finder.castView(view, R.id.head_sculpture_layout, "field 'mHeadSculptureLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // castView casts to the project's SecurityLevelView, so a layout element of another class
    // under this id fails here instead of binding.
    view = finder.findRequiredView(source, R.id.security_level_view, "field 'securityLevelView'");
    target.securityLevelView = finder.castView(view, R.id.security_level_view, "field 'securityLevelView'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.nickname_text_view, "field 'mNicknameTextView'");
    target.mNicknameTextView = finder.castView(view, R.id.nickname_text_view, "field 'mNicknameTextView'");
    view = finder.findRequiredView(source, R.id.nickname_layout, "field 'mNicknameLayout' and method 'onClick'");
    target.mNicknameLayout = finder.castView(view, R.id.nickname_layout, "field 'mNicknameLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.gender_text_view, "field 'mGenderTextView'");
    target.mGenderTextView = finder.castView(view, R.id.gender_text_view, "field 'mGenderTextView'");
    view = finder.findRequiredView(source, R.id.gender_layout, "field 'mGenderLayout' and method 'onClick'");
    target.mGenderLayout = finder.castView(view, R.id.gender_layout, "field 'mGenderLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.qiguoid_text_view, "field 'qiguoidTextView'");
    target.qiguoidTextView = finder.castView(view, R.id.qiguoid_text_view, "field 'qiguoidTextView'");
    // qiguoidLayout is only stored and gets no listener, so taps on it never reach onClick.
    view = finder.findRequiredView(source, R.id.qiguoid_layout, "field 'qiguoidLayout'");
    target.qiguoidLayout = finder.castView(view, R.id.qiguoid_layout, "field 'qiguoidLayout'");
    view = finder.findRequiredView(source, R.id.account_text_view, "field 'accountTextView'");
    target.accountTextView = finder.castView(view, R.id.account_text_view, "field 'accountTextView'");
    view = finder.findRequiredView(source, R.id.account_layout, "field 'accountLayout' and method 'onClick'");
    target.accountLayout = finder.castView(view, R.id.account_layout, "field 'accountLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.motifyPw_text_view, "field 'motifyPwTextView'");
    target.motifyPwTextView = finder.castView(view, R.id.motifyPw_text_view, "field 'motifyPwTextView'");
    view = finder.findRequiredView(source, R.id.motifyPw_layout, "field 'motifyPwLayout' and method 'onClick'");
    target.motifyPwLayout = finder.castView(view, R.id.motifyPw_layout, "field 'motifyPwLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cellPhone_text_view, "field 'cellPhoneTextView'");
    target.cellPhoneTextView = finder.castView(view, R.id.cellPhone_text_view, "field 'cellPhoneTextView'");
    view = finder.findRequiredView(source, R.id.cellPhone_layout, "field 'cellPhoneLayout' and method 'onClick'");
    target.cellPhoneLayout = finder.castView(view, R.id.cellPhone_layout, "field 'cellPhoneLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.about_cellphone_tv, "field 'aboutCellphoneTv'");
    target.aboutCellphoneTv = finder.castView(view, R.id.about_cellphone_tv, "field 'aboutCellphoneTv'");
    view = finder.findRequiredView(source, R.id.security_question_text_view, "field 'securityQuestionTextView'");
    target.securityQuestionTextView = finder.castView(view, R.id.security_question_text_view, "field 'securityQuestionTextView'");
    view = finder.findRequiredView(source, R.id.iv_security_question_sub, "field 'ivSecurityQuestionSub'");
    target.ivSecurityQuestionSub = finder.castView(view, R.id.iv_security_question_sub, "field 'ivSecurityQuestionSub'");
    view = finder.findRequiredView(source, R.id.security_question_layout, "field 'securityQuestionLayout' and method 'onClick'");
    target.securityQuestionLayout = finder.castView(view, R.id.security_question_layout, "field 'securityQuestionLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bind_email_text_view, "field 'bindEmailTextView'");
    target.bindEmailTextView = finder.castView(view, R.id.bind_email_text_view, "field 'bindEmailTextView'");
    view = finder.findRequiredView(source, R.id.iv_bind_email_sub, "field 'ivBindEmailSub'");
    target.ivBindEmailSub = finder.castView(view, R.id.iv_bind_email_sub, "field 'ivBindEmailSub'");
    view = finder.findRequiredView(source, R.id.bind_email_layout, "field 'bindEmailLayout' and method 'onClick'");
    target.bindEmailLayout = finder.castView(view, R.id.bind_email_layout, "field 'bindEmailLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cancellation_account, "field 'cancellationAccount' and method 'onClick'");
    target.cancellationAccount = finder.castView(view, R.id.cancellation_account, "field 'cancellationAccount'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Id_card_layout gets a listener but no field, so neither this binder nor unbind refers to it
    // again after this call.
    view = finder.findRequiredView(source, R.id.Id_card_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the 28 view fields written by bind so the activity no longer references the views. The
   * click listeners installed by bind are left on their views.
   */
  @Override
  public void unbind(T target) {
    target.ivPwdSub = null;
    target.ivCellphoneSub = null;
    target.ivIdCardSub = null;
    target.saveTextView = null;
    target.mHeadSculptureImageView = null;
    target.mHeadSculptureLayout = null;
    target.securityLevelView = null;
    target.layoutContent = null;
    target.mNicknameTextView = null;
    target.mNicknameLayout = null;
    target.mGenderTextView = null;
    target.mGenderLayout = null;
    target.qiguoidTextView = null;
    target.qiguoidLayout = null;
    target.accountTextView = null;
    target.accountLayout = null;
    target.motifyPwTextView = null;
    target.motifyPwLayout = null;
    target.cellPhoneTextView = null;
    target.cellPhoneLayout = null;
    target.aboutCellphoneTv = null;
    target.securityQuestionTextView = null;
    target.ivSecurityQuestionSub = null;
    target.securityQuestionLayout = null;
    target.bindEmailTextView = null;
    target.ivBindEmailSub = null;
    target.bindEmailLayout = null;
    target.cancellationAccount = null;
  }
}
