// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.rebate.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds one role row of RebateRoleAdapter: server name, role id, role name and the row's
 * content_layout container, all required.
 */
public class RebateRoleAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.rebate.adapter.RebateRoleAdapter.ItemHolder> implements ViewBinder<T> {
  /**
   * The quoted field names only feed error messages; the ids decide which views are fetched, and
   * all four are looked up inside source, the row's root.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_service_name, "field 'tvServiceName'");
    target.tvServiceName = finder.castView(view, R.id.tv_service_name, "field 'tvServiceName'");
    view = finder.findRequiredView(source, R.id.tv_role_id, "field 'tvRoleId'");
    target.tvRoleId = finder.castView(view, R.id.tv_role_id, "field 'tvRoleId'");
    view = finder.findRequiredView(source, R.id.tv_role_name, "field 'tvRoleName'");
    target.tvRoleName = finder.castView(view, R.id.tv_role_name, "field 'tvRoleName'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
  }

  /**
   * Clears all four fields so a discarded holder keeps no views.
   */
  @Override public void unbind(T target) {
    target.tvServiceName = null;
    target.tvRoleId = null;
    target.tvRoleName = null;
    target.contentLayout = null;
  }
}
