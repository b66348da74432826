// Generated code from Butter Knife. Do not modify!
package com.tortenex.gamecenter.view.recharge;

import android.view.View;
import com.tortenex.gamecenter.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds KCoinRecordFragment's lvPayRecord field to lv_pay_record; unbind sets it back to null.
 */
public class KCoinRecordFragment$$ViewBinder<T extends com.tortenex.gamecenter.view.recharge.KCoinRecordFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Throws, quoting field 'lvPayRecord', if the fragment's view has no such id or the view
    // cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.lv_pay_record, "field 'lvPayRecord'");
    target.lvPayRecord = finder.castView(view, R.id.lv_pay_record, "field 'lvPayRecord'");
  }

  @Override public void unbind(T target) {
    target.lvPayRecord = null;
  }
}
