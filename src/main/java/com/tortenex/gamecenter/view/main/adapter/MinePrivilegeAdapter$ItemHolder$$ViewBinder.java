/*
 * Fills the four view fields of a MinePrivilegeAdapter.ItemHolder. Each id is found with
 * findRequiredView, which fails if the view is missing, cast to the field's type and assigned; the
 * field name string only labels errors. unbind sets the same four fields back to null so the
 * holder drops its references to the row.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class MinePrivilegeAdapter$ItemHolder$$ViewBinder<T extends MinePrivilegeAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_privilege_icon, "field 'ivPrivilegeIcon'");
    target.ivPrivilegeIcon = finder.castView(view, R.id.iv_privilege_icon, "field 'ivPrivilegeIcon'");
    view = finder.findRequiredView(source, R.id.tv_privilege_name, "field 'tvPrivilegeName'");
    target.tvPrivilegeName = finder.castView(view, R.id.tv_privilege_name, "field 'tvPrivilegeName'");
    view = finder.findRequiredView(source, R.id.tv_privilege_level, "field 'tvPrivilegeLevel'");
    target.tvPrivilegeLevel = finder.castView(view, R.id.tv_privilege_level, "field 'tvPrivilegeLevel'");
    view = finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
    target.itemLayout = finder.castView(view, R.id.item_layout, "field 'itemLayout'");
  }

  @Override public void unbind(T target) {
    target.ivPrivilegeIcon = null;
    target.tvPrivilegeName = null;
    target.tvPrivilegeLevel = null;
    target.itemLayout = null;
  }
}
