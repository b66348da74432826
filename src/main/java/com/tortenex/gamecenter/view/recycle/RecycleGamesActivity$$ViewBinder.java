// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.recycle;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Looks up the recycle games list and the customer icon in source and casts them into the
 * activity's fields. If either id is missing or has the wrong type, bind throws with the quoted
 * description.
 */
public class RecycleGamesActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.recycle.RecycleGamesActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_recycle_games, "field 'rvRecycleGames'");
    target.rvRecycleGames = finder.castView(view, R.id.rv_recycle_games, "field 'rvRecycleGames'");
    view = finder.findRequiredView(source, R.id.iv_customer, "field 'ivCustomer'");
    target.ivCustomer = finder.castView(view, R.id.iv_customer, "field 'ivCustomer'");
  }

  /**
   * Drops both view references; bind adds no listeners, so there is nothing else to undo.
   */
  @Override public void unbind(T target) {
    target.rvRecycleGames = null;
    target.ivCustomer = null;
  }
}
