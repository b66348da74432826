/*
 * Connects RebateActivity's fields and click handler to its layout for ButterKnife. bind resolves
 * each required view by id and fails with the quoted description if one is absent. It casts each
 * view into the matching field and, for the five clickable ids, attaches a listener that forwards
 * to onViewClicked, where the view's id picks the action. unbind nulls the fields that bind
 * assigned so the activity stops holding its views.
 */
package com.tortenex.gamecenter.view.rebate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class RebateActivity$$ViewBinder<T extends RebateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The description string names the field and appears only in the error raised when the id is
    // missing from the layout.
    target.tvGameNameLeft = finder.castView((View) finder.findRequiredView(source, R.id.tv_game_name_left, "field 'tvGameNameLeft'"), R.id.tv_game_name_left, "field 'tvGameNameLeft'");
    // One local is reused for every view that needs both a field and a click listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_choose, "field 'tvChoose' and method 'onViewClicked'");
    target.tvChoose = finder.castView(view, R.id.tv_choose, "field 'tvChoose'");
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick, so a quick double
    // tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etServiceName = finder.castView((View) finder.findRequiredView(source, R.id.et_service_name, "field 'etServiceName'"), R.id.et_service_name, "field 'etServiceName'");
    target.etName = finder.castView((View) finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    target.etId = finder.castView((View) finder.findRequiredView(source, R.id.et_id, "field 'etId'"), R.id.et_id, "field 'etId'");
    // The date field is bound for clicks as well as text; its tap opens the date picker in
    // onViewClicked instead of taking typed input.
    view = (View) finder.findRequiredView(source, R.id.et_date, "field 'etDate' and method 'onViewClicked'");
    target.etDate = finder.castView(view, R.id.et_date, "field 'etDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMoney = finder.castView((View) finder.findRequiredView(source, R.id.et_money, "field 'etMoney'"), R.id.et_money, "field 'etMoney'");
    view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvActivityName = finder.castView((View) finder.findRequiredView(source, R.id.tv_activity_name, "field 'tvActivityName'"), R.id.tv_activity_name, "field 'tvActivityName'");
    target.tvActivity = finder.castView((View) finder.findRequiredView(source, R.id.tv_activity, "field 'tvActivity'"), R.id.tv_activity, "field 'tvActivity'");
    target.llActivity = finder.castView((View) finder.findRequiredView(source, R.id.ll_activity, "field 'llActivity'"), R.id.ll_activity, "field 'llActivity'");
    target.mEtRemark = finder.castView((View) finder.findRequiredView(source, R.id.et_remark, "field 'mEtRemark'"), R.id.et_remark, "field 'mEtRemark'");
    target.mApplyRecordStatus = finder.castView((View) finder.findRequiredView(source, R.id.apply_record_status, "field 'mApplyRecordStatus'"), R.id.apply_record_status, "field 'mApplyRecordStatus'");
    view = (View) finder.findRequiredView(source, R.id.right_picture, "field 'rightPicture' and method 'onViewClicked'");
    target.rightPicture = finder.castView(view, R.id.right_picture, "field 'rightPicture'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_game_name has no field in the activity; it is looked up only to attach the click handler
    // that opens the application records.
    view = (View) finder.findRequiredView(source, R.id.tv_game_name, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views.
    target.tvGameNameLeft = null;
    target.tvChoose = null;
    target.etServiceName = null;
    target.etName = null;
    target.etId = null;
    target.etDate = null;
    target.etMoney = null;
    target.tvSubmit = null;
    target.tvActivityName = null;
    target.tvActivity = null;
    target.llActivity = null;
    target.mEtRemark = null;
    target.mApplyRecordStatus = null;
    target.rightPicture = null;
  }
}
