// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.subscribe.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the one icon view of a privilege tag item into mPrivilegeIcon and nulls it in unbind; the
 * lookup is required, so an item layout that lacks privilege_icon, or holds a view of another type
 * there, makes bind throw.
 */
public class SubscribePrivilegeTagAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.subscribe.adapter.SubscribePrivilegeTagAdapter.ItemHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.privilege_icon, "field 'mPrivilegeIcon'");
    target.mPrivilegeIcon = finder.castView(view, R.id.privilege_icon, "field 'mPrivilegeIcon'");
  }

  @Override public void unbind(T target) {
    target.mPrivilegeIcon = null;
  }
}
