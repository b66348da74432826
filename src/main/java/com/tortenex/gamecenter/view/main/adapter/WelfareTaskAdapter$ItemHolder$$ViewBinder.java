/*
 * Connects the two text views of one welfare task row to its holder: bind looks up each id as a
 * required view and casts it into the matching field, and unbind sets both fields back to null.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class WelfareTaskAdapter$ItemHolder$$ViewBinder<T extends WelfareTaskAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_name, "field 'tvItemName'");
    target.tvItemName = finder.castView(view, R.id.tv_item_name, "field 'tvItemName'");
    view = finder.findRequiredView(source, R.id.tv_item_reward, "field 'tvItemReward'");
    target.tvItemReward = finder.castView(view, R.id.tv_item_reward, "field 'tvItemReward'");
  }

  @Override public void unbind(T target) {
    target.tvItemName = null;
    target.tvItemReward = null;
  }
}
