// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.level.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds five fields of one task row, from mTaskName to mRateTv, each from the view with the
 * matching ID.
 */
public class SingleTaskAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.level.adapter.SingleTaskAdapter.ItemHolder> implements ViewBinder<T> {
  /**
   * mActiveBtn is only looked up; no click handling is attached here. Lookups run in field order,
   * and the first missing or mistyped view throws with the quoted field name.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.task_name, "field 'mTaskName'");
    target.mTaskName = finder.castView(view, R.id.task_name, "field 'mTaskName'");
    view = finder.findRequiredView(source, R.id.reward_exp, "field 'mRewardExp'");
    target.mRewardExp = finder.castView(view, R.id.reward_exp, "field 'mRewardExp'");
    view = finder.findRequiredView(source, R.id.reward_k_int, "field 'mRewardKInt'");
    target.mRewardKInt = finder.castView(view, R.id.reward_k_int, "field 'mRewardKInt'");
    view = finder.findRequiredView(source, R.id.active_btn, "field 'mActiveBtn'");
    target.mActiveBtn = finder.castView(view, R.id.active_btn, "field 'mActiveBtn'");
    view = finder.findRequiredView(source, R.id.rate_tv, "field 'mRateTv'");
    target.mRateTv = finder.castView(view, R.id.rate_tv, "field 'mRateTv'");
  }

  /**
   * Nulls the five fields in the order bind set them.
   */
  @Override public void unbind(T target) {
    target.mTaskName = null;
    target.mRewardExp = null;
    target.mRewardKInt = null;
    target.mActiveBtn = null;
    target.mRateTv = null;
  }
}
