package com.tortenex.gamecenter.view.mine_message;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;

// Generated code from Butter Knife. Do not modify!
public class MineGameActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.mine_message.MineGameActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up the list view by id. findRequiredView fails at bind time if the layout lacks
   * R.id.xrv_mine_game.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrv_mine_game, "field 'xrvMineGame'");
    target.xrvMineGame = (XRecyclerView) finder.castView(view, R.id.xrv_mine_game, "field 'xrvMineGame'");
  }

  /**
   * Drops the view reference so it is not held after unbinding.
   */
  @Override public void unbind(T target) {
    target.xrvMineGame = null;
  }
}
