/*
 * Connects the fragment's layout to its fields and to its click handler. bind looks up each id in
 * the source view, casts it to the field's type and stores it on the target. For six of those ids
 * it also attaches a debouncing click listener that forwards the tapped view to
 * target.onViewClicked. unbind later clears every field that bind set, so the two calls bracket
 * one view lifetime of the fragment.
 */
package com.tortenex.gamecenter.view.level.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

/**
 * Typed on the fragment so that bind can write its package-private fields directly.
 * ButterKnife.bind(this, root) in onCreateView is what reaches this class, and ButterKnife.unbind
 * in onDestroyView reaches unbind.
 */
public class NewbieTaskFragment$$ViewBinder<T extends com.tortenex.gamecenter.view.level.fragment.NewbieTaskFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description in its message when an id is missing from
   * the source, and castView fails when the view is not the field's type. A layout change that
   * drops or retypes any of these ids therefore breaks onCreateView at once rather than failing
   * later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; right after each assignment it still holds the view
    // that a following setOnClickListener call targets.
    View view;
    view = finder.findRequiredView(source, R.id.rv_cumulative_landing, "field 'rvCumulativeLanding'");
    target.rvCumulativeLanding = finder.castView(view, R.id.rv_cumulative_landing, "field 'rvCumulativeLanding'");
    view = finder.findRequiredView(source, R.id.tv_reward_type, "field 'tvRewardType'");
    target.tvRewardType = finder.castView(view, R.id.tv_reward_type, "field 'tvRewardType'");
    view = finder.findRequiredView(source, R.id.tv_receive, "field 'tvReceive'");
    target.tvReceive = finder.castView(view, R.id.tv_receive, "field 'tvReceive'");
    view = finder.findRequiredView(source, R.id.iv_return_is_receive, "field 'ivReturnIsReceive'");
    target.ivReturnIsReceive = finder.castView(view, R.id.iv_return_is_receive, "field 'ivReturnIsReceive'");
    view = finder.findRequiredView(source, R.id.tv_return_title, "field 'tvReturnTitle'");
    target.tvReturnTitle = finder.castView(view, R.id.tv_return_title, "field 'tvReturnTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_return_reward, "field 'tvReturnReward'");
    target.tvReturnReward = finder.castView(view, R.id.tv_return_reward, "field 'tvReturnReward'");
    // The description names both the field and the method because this id is stored and is also a
    // click target, so a failure message covers either use.
    view = finder.findRequiredView(source, R.id.tv_return_recharge, "field 'tvReturnRecharge' and method 'onViewClicked'");
    target.tvReturnRecharge = finder.castView(view, R.id.tv_return_recharge, "field 'tvReturnRecharge'");
    // The listener passes the tapped view through so that onViewClicked can switch on its id. All
    // six clickable ids share that one handler, and ButterKnife's debouncing listener filters
    // rapid repeat taps before they reach it.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_return_receive, "field 'tvReturnReceive' and method 'onViewClicked'");
    target.tvReturnReceive = finder.castView(view, R.id.tv_return_receive, "field 'tvReturnReceive'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_everyday_is_receive, "field 'ivEverydayIsReceive'");
    target.ivEverydayIsReceive = finder.castView(view, R.id.iv_everyday_is_receive, "field 'ivEverydayIsReceive'");
    view = finder.findRequiredView(source, R.id.tv_everyday_title, "field 'tvEverydayTitle'");
    target.tvEverydayTitle = finder.castView(view, R.id.tv_everyday_title, "field 'tvEverydayTitle'");
    view = finder.findRequiredView(source, R.id.tv_task_name, "field 'tvTaskName'");
    target.tvTaskName = finder.castView(view, R.id.tv_task_name, "field 'tvTaskName'");
    view = finder.findRequiredView(source, R.id.tv_everyday_reward, "field 'tvEverydayReward'");
    target.tvEverydayReward = finder.castView(view, R.id.tv_everyday_reward, "field 'tvEverydayReward'");
    view = finder.findRequiredView(source, R.id.tv_everyday_recharge, "field 'tvEverydayRecharge' and method 'onViewClicked'");
    target.tvEverydayRecharge = finder.castView(view, R.id.tv_everyday_recharge, "field 'tvEverydayRecharge'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_everyday_receive, "field 'tvEverydayReceive' and method 'onViewClicked'");
    target.tvEverydayReceive = finder.castView(view, R.id.tv_everyday_receive, "field 'tvEverydayReceive'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_task_type, "field 'tvTaskType'");
    target.tvTaskType = finder.castView(view, R.id.tv_task_type, "field 'tvTaskType'");
    view = finder.findRequiredView(source, R.id.rv_task, "field 'rvTask'");
    target.rvTask = finder.castView(view, R.id.rv_task, "field 'rvTask'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.rl_is_receive, "field 'rlIsReceive'");
    target.rlIsReceive = finder.castView(view, R.id.rl_is_receive, "field 'rlIsReceive'");
    view = finder.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    target.llReturn = finder.castView(view, R.id.ll_return, "field 'llReturn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_everyday_task, "field 'rlEverydayTask'");
    target.rlEverydayTask = finder.castView(view, R.id.rl_everyday_task, "field 'rlEverydayTask'");
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.ll_parent, "field 'llParent'");
    // rl_btn has no field and is looked up only to attach the click listener, which is why unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_btn, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls the 22 fields set in bind so the fragment stops holding views of a layout that has been
   * torn down; the click listeners are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.rvCumulativeLanding = null;
    target.tvRewardType = null;
    target.tvReceive = null;
    target.ivReturnIsReceive = null;
    target.tvReturnTitle = null;
    target.tvContent = null;
    target.tvReturnReward = null;
    target.tvReturnRecharge = null;
    target.tvReturnReceive = null;
    target.ivEverydayIsReceive = null;
    target.tvEverydayTitle = null;
    target.tvTaskName = null;
    target.tvEverydayReward = null;
    target.tvEverydayRecharge = null;
    target.tvEverydayReceive = null;
    target.tvTaskType = null;
    target.rvTask = null;
    target.tvTime = null;
    target.rlIsReceive = null;
    target.llReturn = null;
    target.rlEverydayTask = null;
    target.llParent = null;
  }
}
