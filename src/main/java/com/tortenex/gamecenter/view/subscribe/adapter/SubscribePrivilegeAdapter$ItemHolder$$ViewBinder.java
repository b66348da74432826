// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.subscribe.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds one privilege item's four views, two images, a name text and the layout around them, into
 * an ItemHolder, and clears them in unbind; nothing here listens for taps.
 */
public class SubscribePrivilegeAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.subscribe.adapter.SubscribePrivilegeAdapter.ItemHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so an item layout missing iv_new_sub or any later id stops bind
    // with an exception naming the field, rather than leaving a null field for later code to hit.
    view = finder.findRequiredView(source, R.id.iv_new_sub, "field 'ivNewSub'");
    target.ivNewSub = finder.castView(view, R.id.iv_new_sub, "field 'ivNewSub'");
    view = finder.findRequiredView(source, R.id.iv_privilege_icon, "field 'ivPrivilegeIcon'");
    target.ivPrivilegeIcon = finder.castView(view, R.id.iv_privilege_icon, "field 'ivPrivilegeIcon'");
    view = finder.findRequiredView(source, R.id.tv_privilege_name, "field 'tvPrivilegeName'");
    target.tvPrivilegeName = finder.castView(view, R.id.tv_privilege_name, "field 'tvPrivilegeName'");
    view = finder.findRequiredView(source, R.id.layout_privilege, "field 'layoutPrivilege'");
    target.layoutPrivilege = finder.castView(view, R.id.layout_privilege, "field 'layoutPrivilege'");
  }

  @Override public void unbind(T target) {
    target.ivNewSub = null;
    target.ivPrivilegeIcon = null;
    target.tvPrivilegeName = null;
    target.layoutPrivilege = null;
  }
}
