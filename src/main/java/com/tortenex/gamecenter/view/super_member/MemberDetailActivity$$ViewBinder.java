/*
 * Finds the tab strip, detail pager and expiry text of MemberDetailActivity by id in the source
 * and assigns each, cast to its field's type, to the matching field; unbind sets all three back to
 * null.
 */
package com.tortenex.gamecenter.view.super_member;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class MemberDetailActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.super_member.MemberDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A missing id throws with the quoted field name, and the fields after it are left unset.
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.vp_detail, "field 'vpDetail'");
    target.vpDetail = finder.castView(view, R.id.vp_detail, "field 'vpDetail'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.vpDetail = null;
    target.tvTime = null;
  }
}
