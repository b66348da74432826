/*
 * Binds SplashActivity's two required ViewStubs by id, casting them into vsSplash and vsGuide and
 * naming the field in the error if a view is missing; unbind sets both fields back to null.
 */
package com.tortenex.gamecenter.view.splash;

import android.view.View;
import android.view.ViewStub;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vs_splash, "field 'vsSplash'");
    target.vsSplash = (ViewStub) finder.castView(view, R.id.vs_splash, "field 'vsSplash'");
    view = finder.findRequiredView(source, R.id.vs_guide, "field 'vsGuide'");
    target.vsGuide = (ViewStub) finder.castView(view, R.id.vs_guide, "field 'vsGuide'");
  }

  @Override
  public void unbind(T target) {
    target.vsSplash = null;
    target.vsGuide = null;
  }
}
