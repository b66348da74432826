/*
 * Fills TaskActivity's six view fields from the inflated layout and clears them again. bind looks
 * up each id in the source through the finder, which reports a missing view as an error, then
 * casts the view to the field's type. unbind sets the same six fields to null so the activity no
 * longer holds its views. bind has to run before the fields are read, and unbind after the last
 * use.
 */
package com.tortenex.gamecenter.view.level;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class TaskActivity$$ViewBinder<T extends TaskActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a field description so that a missing or wrongly typed view is reported by
   * field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_daily_sign_in, "field 'rbDailySignIn'");
    target.rbDailySignIn = finder.castView(view, R.id.rb_daily_sign_in, "field 'rbDailySignIn'");
    view = finder.findRequiredView(source, R.id.rb_daily_tasks, "field 'rbDailyTasks'");
    target.rbDailyTasks = finder.castView(view, R.id.rb_daily_tasks, "field 'rbDailyTasks'");
    view = finder.findRequiredView(source, R.id.rb_invitation_gift, "field 'rbInvitationGift'");
    target.rbInvitationGift = finder.castView(view, R.id.rb_invitation_gift, "field 'rbInvitationGift'");
    view = finder.findRequiredView(source, R.id.rb_newbie_task, "field 'rbNewbieTask'");
    target.rbNewbieTask = finder.castView(view, R.id.rb_newbie_task, "field 'rbNewbieTask'");
    view = finder.findRequiredView(source, R.id.rg_parent, "field 'rgParent'");
    target.rgParent = finder.castView(view, R.id.rg_parent, "field 'rgParent'");
    view = finder.findRequiredView(source, R.id.vp_mission_center, "field 'vpMissionCenter'");
    target.vpMissionCenter = finder.castView(view, R.id.vp_mission_center, "field 'vpMissionCenter'");
  }

  /**
   * Clears exactly the fields that bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.rbDailySignIn = null;
    target.rbDailyTasks = null;
    target.rbInvitationGift = null;
    target.rbNewbieTask = null;
    target.rgParent = null;
    target.vpMissionCenter = null;
  }
}
