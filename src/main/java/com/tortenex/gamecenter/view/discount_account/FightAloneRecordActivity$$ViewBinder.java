// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.discount_account;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the record screen's two tab labels, the view under each, the content area and the pager.
 * Both tab labels pass the clicked view to onViewClicked.
 */
public class FightAloneRecordActivity$$ViewBinder<T extends com.tortenex.gamecenter.view.discount_account.FightAloneRecordActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // tv_progress and tv_finish share one handler, which receives the clicked view and can
    // therefore tell the two tabs apart.
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress' and method 'onViewClicked'");
    target.tvProgress = finder.castView(view, R.id.tv_progress, "field 'tvProgress'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.progress_bottom, "field 'progressBottom'");
    // progressBottom is assigned the plain View without castView, so its field is typed as View
    // and needs no cast.
    target.progressBottom = view;
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.finish_bottom, "field 'finishBottom'");
    // finishBottom is bound the same way as progressBottom, for the second tab.
    target.finishBottom = view;
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    // Each id is resolved on its own, so the order of these lookups does not change the result.
    view = finder.findRequiredView(source, R.id.vp_fight_alone_record, "field 'vpFightAloneRecord'");
    target.vpFightAloneRecord = finder.castView(view, R.id.vp_fight_alone_record, "field 'vpFightAloneRecord'");
  }

  @Override public void unbind(T target) {
    // All six fields are reset, including the two plain View fields.
    target.tvProgress = null;
    target.progressBottom = null;
    target.tvFinish = null;
    target.finishBottom = null;
    target.llContent = null;
    target.vpFightAloneRecord = null;
  }
}
