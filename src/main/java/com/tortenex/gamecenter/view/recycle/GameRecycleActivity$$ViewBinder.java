// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.recycle;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds GameRecycleActivity's three tabs with their bottom views, its pager and its content
 * layout, and routes taps on tv_games, tv_record, tv_explain and iv_customer to onViewClicked.
 */
public class GameRecycleActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.recycle.GameRecycleActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each tab text view is paired with a bottom view looked up right after it: games_bottom,
    // record_bottom and explain_bottom.
    view = finder.findRequiredView(source, R.id.tv_games, "field 'tvGames' and method 'onViewClicked'");
    target.tvGames = finder.castView(view, R.id.tv_games, "field 'tvGames'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Stored as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.games_bottom, "field 'gamesBottom'");
    target.gamesBottom = view;
    view = finder.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
    target.tvRecord = finder.castView(view, R.id.tv_record, "field 'tvRecord'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.record_bottom, "field 'recordBottom'");
    target.recordBottom = view;
    view = finder.findRequiredView(source, R.id.tv_explain, "field 'tvExplain' and method 'onViewClicked'");
    target.tvExplain = finder.castView(view, R.id.tv_explain, "field 'tvExplain'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.explain_bottom, "field 'explainBottom'");
    target.explainBottom = view;
    view = finder.findRequiredView(source, R.id.vp_my_games, "field 'vpMyGames'");
    target.vpMyGames = finder.castView(view, R.id.vp_my_games, "field 'vpMyGames'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    // iv_customer is looked up only to attach the listener; no field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_customer, "method 'onViewClicked'");
    // Like the other three, this listener is debounced through the shared flag, so taps on
    // different views in the same instant also reach onViewClicked only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls the eight fields bind set; the four listeners remain on their views.
   */
  @Override public void unbind(T target) {
    target.tvGames = null;
    target.gamesBottom = null;
    target.tvRecord = null;
    target.recordBottom = null;
    target.tvExplain = null;
    target.explainBottom = null;
    target.vpMyGames = null;
    target.llContent = null;
  }
}
