// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.login.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the account text and the delete control of one drop-down row holder. Both ids are
 * required, so a row layout lacking either one fails when the holder is bound.
 */
public class DropDownAdapter$ViewHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.login.adapter.DropDownAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_account, "field 'userAccount'");
    target.userAccount = finder.castView(view, R.id.user_account, "field 'userAccount'");
    view = finder.findRequiredView(source, R.id.delete_user, "field 'deleteUser'");
    target.deleteUser = finder.castView(view, R.id.delete_user, "field 'deleteUser'");
  }

  /**
   * Clears both holder fields so the holder no longer references the row's views once unbound.
   */
  @Override public void unbind(T target) {
    target.userAccount = null;
    target.deleteUser = null;
  }
}
