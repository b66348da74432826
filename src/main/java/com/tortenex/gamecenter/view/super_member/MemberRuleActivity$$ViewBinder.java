/*
 * Wires five views of the MemberRuleActivity layout into its fields and clears them again. bind
 * finds each view by resource id through the ButterKnife finder and casts it to the field's widget
 * type, and unbind nulls those same five fields.
 */
package com.tortenex.gamecenter.view.super_member;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class MemberRuleActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.super_member.MemberRuleActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required lookup: a missing id makes the finder fail with the quoted field description rather
    // than leave the field null.
    view = finder.findRequiredView(source, R.id.rb_gift, "field 'rbGift'");
    target.rbGift = (RadioButton) finder.castView(view, R.id.rb_gift, "field 'rbGift'");
    view = finder.findRequiredView(source, R.id.rb_daily, "field 'rbDaily'");
    target.rbDaily = (RadioButton) finder.castView(view, R.id.rb_daily, "field 'rbDaily'");
    view = finder.findRequiredView(source, R.id.rb_Invitation, "field 'rbInvitation'");
    target.rbInvitation = (RadioButton) finder.castView(view, R.id.rb_Invitation, "field 'rbInvitation'");
    view = finder.findRequiredView(source, R.id.rg_sort, "field 'rgSort'");
    target.rgSort = (RadioGroup) finder.castView(view, R.id.rg_sort, "field 'rgSort'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  /**
   * Drops the view references so the target holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.rbGift = null;
    target.rbDaily = null;
    target.rbInvitation = null;
    target.rgSort = null;
    target.tvContent = null;
  }
}
