// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.invite;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the invite awards list of InviteAwardsActivity; the lookup throws if rv_invite_awards is
 * missing from source or is not of the field's type.
 */
public class InviteAwardsActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.invite.InviteAwardsActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_invite_awards, "field 'rvInviteAwards'");
    target.rvInviteAwards = finder.castView(view, R.id.rv_invite_awards, "field 'rvInviteAwards'");
  }

  /**
   * Drops the activity's reference to the list.
   */
  @Override public void unbind(T target) {
    target.rvInviteAwards = null;
  }
}
