/*
 * Generated ButterKnife binder for DailyTaskAdapter.ItemHolder. bind() finds the row's five views
 * by id and stores them in the holder's fields, and unbind() clears those fields. ItemHolder's
 * constructor triggers bind() through ButterKnife.bind(this, itemView).
 */
package com.tortenex.gamecenter.view.level.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class DailyTaskAdapter$ItemHolder$$ViewBinder<T extends DailyTaskAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing from the
    // layout, and castView casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.task_name, "field 'mTaskName'");
    target.mTaskName = finder.castView(view, R.id.task_name, "field 'mTaskName'");
    view = finder.findRequiredView(source, R.id.reward_exp, "field 'mRewardExp'");
    target.mRewardExp = finder.castView(view, R.id.reward_exp, "field 'mRewardExp'");
    view = finder.findRequiredView(source, R.id.active_btn, "field 'mActiveBtn'");
    target.mActiveBtn = finder.castView(view, R.id.active_btn, "field 'mActiveBtn'");
    view = finder.findRequiredView(source, R.id.rate_tv, "field 'mRateTv'");
    target.mRateTv = finder.castView(view, R.id.rate_tv, "field 'mRateTv'");
    view = finder.findRequiredView(source, R.id.tv_active, "field 'tvActive'");
    target.tvActive = finder.castView(view, R.id.tv_active, "field 'tvActive'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field releases the holder's references to the views.
    target.mTaskName = null;
    target.mRewardExp = null;
    target.mActiveBtn = null;
    target.mRateTv = null;
    target.tvActive = null;
  }
}
