// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.mine_message;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills the one annotated view field of MineGameActivity in bind and clears it again in unbind.
 */
public class MineGameActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.mine_message.MineGameActivity> implements ViewBinder<T> {
  /**
   * Looks up the view with id xrv_mine_game in source and casts it into xrvMineGame; a missing
   * view makes findRequiredView fail rather than leave the field null.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrv_mine_game, "field 'xrvMineGame'");
    target.xrvMineGame = finder.castView(view, R.id.xrv_mine_game, "field 'xrvMineGame'");
  }

  @Override public void unbind(T target) {
    // Drops the reference so the target holds no view after unbinding.
    target.xrvMineGame = null;
  }
}
