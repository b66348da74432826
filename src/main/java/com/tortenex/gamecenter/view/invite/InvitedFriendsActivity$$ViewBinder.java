// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.invite;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the one list field of InvitedFriendsActivity, failing at bind time if rv_invited_friends
 * is absent or has another widget type.
 */
public class InvitedFriendsActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.invite.InvitedFriendsActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_invited_friends, "field 'rvInvitedFriends'");
    target.rvInvitedFriends = finder.castView(view, R.id.rv_invited_friends, "field 'rvInvitedFriends'");
  }

  /**
   * Clears the list field so the activity no longer refers to the view after unbind.
   */
  @Override public void unbind(T target) {
    target.rvInvitedFriends = null;
  }
}
