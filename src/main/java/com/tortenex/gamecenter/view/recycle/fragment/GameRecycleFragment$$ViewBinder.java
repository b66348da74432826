// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.recycle.fragment;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the fragment's games RecyclerView from source. A missing id or a view of the wrong type
 * throws with the quoted field name.
 */
public class GameRecycleFragment$$ViewBinder<T extends com.tortenex.gamecenter.view.recycle.fragment.GameRecycleFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_recycle_games, "field 'rvRecycleGames'");
    target.rvRecycleGames = finder.castView(view, R.id.rv_recycle_games, "field 'rvRecycleGames'");
  }

  /**
   * Clears the only field that bind sets.
   */
  @Override public void unbind(T target) {
    target.rvRecycleGames = null;
  }
}
