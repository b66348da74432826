// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.discount_account;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the fight-alone screen's header image, list and scroll container, and wires the record
 * link to a no-argument onViewClicked.
 */
public class FightAloneActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.discount_account.FightAloneActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_fight_alone_top, "field 'ivFightAloneTop'");
    target.ivFightAloneTop = finder.castView(view, R.id.iv_fight_alone_top, "field 'ivFightAloneTop'");
    view = finder.findRequiredView(source, R.id.rv_fight_alone, "field 'rvFightAlone'");
    target.rvFightAlone = finder.castView(view, R.id.rv_fight_alone, "field 'rvFightAlone'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    // tv_fight_alone_record is looked up only to attach its listener. The activity has no field
    // for it, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_fight_alone_record, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The clicked view p0 is not passed on, because the target handler takes no arguments.
          // In this binder only this one view routes to it.
          target.onViewClicked();
        }
      });
  }

  @Override public void unbind(T target) {
    // The three stored fields are reset.
    target.ivFightAloneTop = null;
    target.rvFightAlone = null;
    target.scrollView = null;
  }
}
