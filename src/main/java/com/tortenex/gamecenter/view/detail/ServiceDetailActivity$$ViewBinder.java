// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.detail;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds four views of ServiceDetailActivity by id: the service list, game name, game intro and
 * game icon. Each is looked up as required, so a layout missing any of these ids fails at bind
 * time rather than leaving a null field. castView turns the found view into the field's declared
 * type.
 */
public class ServiceDetailActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.detail.ServiceDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.service_list, "field 'mServiceList'");
    target.mServiceList = finder.castView(view, R.id.service_list, "field 'mServiceList'");
    view = finder.findRequiredView(source, R.id.game_name, "field 'mGameName'");
    target.mGameName = finder.castView(view, R.id.game_name, "field 'mGameName'");
    view = finder.findRequiredView(source, R.id.game_intro, "field 'mGameIntro'");
    target.mGameIntro = finder.castView(view, R.id.game_intro, "field 'mGameIntro'");
    view = finder.findRequiredView(source, R.id.game_icon, "field 'mGameIcon'");
    target.mGameIcon = finder.castView(view, R.id.game_icon, "field 'mGameIcon'");
  }

  /**
   * Sets the same four fields back to null, so the activity stops referencing the views.
   */
  @Override public void unbind(T target) {
    target.mServiceList = null;
    target.mGameName = null;
    target.mGameIntro = null;
    target.mGameIcon = null;
  }
}
