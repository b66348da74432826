/*
 * Finds the XRecyclerView with id rv_detail in the source, casts it to the rvDetail field's type
 * and assigns it to MemberDetailFragment; unbind sets the field back to null.
 */
package com.tortenex.gamecenter.view.super_member;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class MemberDetailFragment$$ViewBinder<T extends MemberDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_detail, "field 'rvDetail'");
    target.rvDetail = finder.castView(view, R.id.rv_detail, "field 'rvDetail'");
  }

  @Override public void unbind(T target) {
    target.rvDetail = null;
  }
}
