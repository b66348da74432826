/*
 * Connects the three view fields of a ReturnMissionAdapter row holder to the task_name, reward_exp
 * and active_btn views of the row. bind finds each required id through the ButterKnife finder,
 * which throws if one is missing, and casts it to TextView; unbind sets all three back to null.
 */
package com.tortenex.gamecenter.view.level.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class ReturnMissionAdapter$ItemHolder$$ViewBinder<T extends ReturnMissionAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.task_name, "field 'mTaskName'");
    target.mTaskName = finder.castView(view, R.id.task_name, "field 'mTaskName'");
    view = finder.findRequiredView(source, R.id.reward_exp, "field 'mRewardExp'");
    target.mRewardExp = finder.castView(view, R.id.reward_exp, "field 'mRewardExp'");
    view = finder.findRequiredView(source, R.id.active_btn, "field 'mActiveBtn'");
    target.mActiveBtn = finder.castView(view, R.id.active_btn, "field 'mActiveBtn'");
  }

  @Override
  public void unbind(T target) {
    target.mTaskName = null;
    target.mRewardExp = null;
    target.mActiveBtn = null;
  }
}
