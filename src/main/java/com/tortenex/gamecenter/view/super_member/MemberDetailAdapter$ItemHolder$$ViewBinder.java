/*
 * Finds the title, time and added-days text views of one detail row by id in the source and stores
 * each, cast to its field's type, in a MemberDetailAdapter.ItemHolder; unbind nulls them.
 */
package com.tortenex.gamecenter.view.super_member;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class MemberDetailAdapter$ItemHolder$$ViewBinder<T extends MemberDetailAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_add_day, "field 'tvAddDay'");
    target.tvAddDay = finder.castView(view, R.id.tv_add_day, "field 'tvAddDay'");
  }

  /**
   * Clearing all three fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvTime = null;
    target.tvAddDay = null;
  }
}
