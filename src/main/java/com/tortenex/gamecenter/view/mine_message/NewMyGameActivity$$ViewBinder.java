// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.mine_message;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills the tab strip and view pager fields of NewMyGameActivity in bind and nulls both in unbind.
 */
public class NewMyGameActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.mine_message.NewMyGameActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each view is required: a missing id or a view of the wrong type makes binding fail, with the
    // quoted field name in the message.
    view = finder.findRequiredView(source, R.id.tab_my_game, "field 'tabMyGame'");
    target.tabMyGame = finder.castView(view, R.id.tab_my_game, "field 'tabMyGame'");
    view = finder.findRequiredView(source, R.id.vp_my_game, "field 'vpMyGame'");
    target.vpMyGame = finder.castView(view, R.id.vp_my_game, "field 'vpMyGame'");
  }

  @Override public void unbind(T target) {
    // Clearing both fields leaves the activity holding no view references after unbinding.
    target.tabMyGame = null;
    target.vpMyGame = null;
  }
}
