package com.tortenex.gamecenter.view.mine_message;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.custom_view.SlidingTabLayout;

// Generated code from Butter Knife. Do not modify!
public class NewMyGameActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.mine_message.NewMyGameActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds the tab strip and pager. Either id missing from activity_my_game_new makes the bind
   * fail.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_my_game, "field 'tabMyGame'");
    target.tabMyGame = (SlidingTabLayout) finder.castView(view, R.id.tab_my_game, "field 'tabMyGame'");
    view = finder.findRequiredView(source, R.id.vp_my_game, "field 'vpMyGame'");
    target.vpMyGame = (ViewPager) finder.castView(view, R.id.vp_my_game, "field 'vpMyGame'");
  }

  /**
   * Clears both view references. The fields are null after unbinding.
   */
  @Override public void unbind(T target) {
    target.tabMyGame = null;
    target.vpMyGame = null;
  }
}
