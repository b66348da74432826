// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.discount_account.fragment;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the single list view of the fight-alone record fragment; that view must be present in the
 * fragment's layout.
 */
public class FightAloneRecordFragment$$ViewBinder<T extends com.tortenex.gamecenter.view.discount_account.fragment.FightAloneRecordFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrv_fight_alone_record, "field 'xrvFightAloneRecord'");
    target.xrvFightAloneRecord = finder.castView(view, R.id.xrv_fight_alone_record, "field 'xrvFightAloneRecord'");
  }

  @Override public void unbind(T target) {
    // Resetting the field lets the fragment drop its reference to the view.
    target.xrvFightAloneRecord = null;
  }
}
