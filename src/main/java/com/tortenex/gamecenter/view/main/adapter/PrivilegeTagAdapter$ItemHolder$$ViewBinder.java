// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.main.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the single privilege icon view of one privilege tag item holder; the id is required in the
 * item layout.
 */
public class PrivilegeTagAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.main.adapter.PrivilegeTagAdapter.ItemHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.privilege_icon, "field 'mPrivilegeIcon'");
    target.mPrivilegeIcon = finder.castView(view, R.id.privilege_icon, "field 'mPrivilegeIcon'");
  }

  /**
   * Clears the one bound field so the holder no longer references its view.
   */
  @Override public void unbind(T target) {
    target.mPrivilegeIcon = null;
  }
}
