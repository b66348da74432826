// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.discount_account.adapter;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the time and description text of one entry in a fight-alone record list, and clears both
 * in unbind.
 */
public class FightAloneRecordListAdapter$ViewHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.discount_account.adapter.FightAloneRecordListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Both ids are required. If either is absent, bind throws and names the field.
    view = finder.findRequiredView(source, R.id.tv_record_time, "field 'tvRecordTime'");
    target.tvRecordTime = finder.castView(view, R.id.tv_record_time, "field 'tvRecordTime'");
    view = finder.findRequiredView(source, R.id.tv_record_desc, "field 'tvRecordDesc'");
    target.tvRecordDesc = finder.castView(view, R.id.tv_record_desc, "field 'tvRecordDesc'");
  }

  @Override public void unbind(T target) {
    target.tvRecordTime = null;
    target.tvRecordDesc = null;
  }
}
