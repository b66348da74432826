/*
 * Binds the four view fields of FeedbackListAdapter.ItemHolder by resource id. findRequiredView
 * throws if an id is absent from the row, and castView casts each found view to its field's type.
 * issueItem is a plain View, so it is assigned without a cast. unbind sets all four fields back to
 * null.
 */
package com.tortenex.gamecenter.view.service.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class FeedbackListAdapter$ItemHolder$$ViewBinder<T extends FeedbackListAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in any error raised for a missing view.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.issue_item, "field 'issueItem'");
    target.issueItem = view;
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to its views.
    target.tvTitle = null;
    target.tvTime = null;
    target.tvState = null;
    target.issueItem = null;
  }
}
