/*
 * Wires the views of a CreateOrderIssueActivity to its annotated fields and clears them again,
 * following ButterKnife's ViewBinder contract. bind looks up each view id in the given source and
 * stores the view in the matching target field. unbind sets the same twelve fields back to null,
 * so the two methods must be changed together whenever a field is added or removed.
 */
package com.tortenex.gamecenter.view.service;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class CreateOrderIssueActivity$$ViewBinder<T extends CreateOrderIssueActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which in ButterKnife throws when the id is missing from
   * source and names the field through the description string. castView then checks the view
   * against the field's declared type, so a layout with a different element type fails here rather
   * than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mAccountTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.account_tv, "field 'mAccountTv'"), R.id.account_tv, "field 'mAccountTv'");
    target.mMoneyTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.money_tv, "field 'mMoneyTv'"), R.id.money_tv, "field 'mMoneyTv'");
    target.mGameNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.game_name_tv, "field 'mGameNameTv'"), R.id.game_name_tv, "field 'mGameNameTv'");
    target.mTimeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time_tv, "field 'mTimeTv'"), R.id.time_tv, "field 'mTimeTv'");
    // Both divider lines are declared as plain View, so the found view is assigned without a
    // castView check.
    target.mGameServiceLayoutLine = (View) finder.findRequiredView(source, R.id.game_service_layout_line, "field 'mGameServiceLayoutLine'");
    target.mGameServiceTv = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.game_service_tv, "field 'mGameServiceTv'"), R.id.game_service_tv, "field 'mGameServiceTv'");
    target.mGameServiceLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.game_service_layout, "field 'mGameServiceLayout'"), R.id.game_service_layout, "field 'mGameServiceLayout'");
    target.mGameNickLayoutLine = (View) finder.findRequiredView(source, R.id.game_nick_layout_line, "field 'mGameNickLayoutLine'");
    target.mGameNickTv = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.game_nick_tv, "field 'mGameNickTv'"), R.id.game_nick_tv, "field 'mGameNickTv'");
    target.mGameNickLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.game_nick_layout, "field 'mGameNickLayout'"), R.id.game_nick_layout, "field 'mGameNickLayout'");
    target.mSubmitBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn'"), R.id.submit_btn, "field 'mSubmitBtn'");
    target.mTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tips, "field 'mTips'"), R.id.tips, "field 'mTips'");
  }

  /**
   * Releases the activity's references to its views; any bound field read after this call is null
   * until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mAccountTv = null;
    target.mMoneyTv = null;
    target.mGameNameTv = null;
    target.mTimeTv = null;
    target.mGameServiceLayoutLine = null;
    target.mGameServiceTv = null;
    target.mGameServiceLayout = null;
    target.mGameNickLayoutLine = null;
    target.mGameNickTv = null;
    target.mGameNickLayout = null;
    target.mSubmitBtn = null;
    target.mTips = null;
  }
}
