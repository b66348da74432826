/*
 * Looks up the five views of one daily-reward row by id in the source and stores each, cast to its
 * field's type, in the matching field of a MemberAdapter.ItemHolder; unbind clears the same five
 * fields.
 */
package com.tortenex.gamecenter.view.super_member;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class MemberAdapter$ItemHolder$$ViewBinder<T extends MemberAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws with the quoted field name if its id is absent from the
   * source, so a row layout missing any of these ids stops binding at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.iv_reward, "field 'ivReward'");
    target.ivReward = finder.castView(view, R.id.iv_reward, "field 'ivReward'");
    view = finder.findRequiredView(source, R.id.tv_reward, "field 'tvReward'");
    target.tvReward = finder.castView(view, R.id.tv_reward, "field 'tvReward'");
    view = finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent'");
    target.rlParent = finder.castView(view, R.id.rl_parent, "field 'rlParent'");
    view = finder.findRequiredView(source, R.id.rl_imprint_receive, "field 'rlImprintReceive'");
    target.rlImprintReceive = finder.castView(view, R.id.rl_imprint_receive, "field 'rlImprintReceive'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvDay = null;
    target.ivReward = null;
    target.tvReward = null;
    target.rlParent = null;
    target.rlImprintReceive = null;
  }
}
