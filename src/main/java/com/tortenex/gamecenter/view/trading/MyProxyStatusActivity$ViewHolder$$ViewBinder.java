/*
 * Binds the confirm dialog's OK and cancel text views into MyProxyStatusActivity.ViewHolder,
 * failing with the field name when either id is missing from the source, and clears both fields
 * again in unbind.
 */
package com.tortenex.gamecenter.view.trading;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class MyProxyStatusActivity$ViewHolder$$ViewBinder<T extends MyProxyStatusActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvOk = finder.castView((View) finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'"), R.id.tv_ok, "field 'tvOk'");
    target.tvCancel = finder.castView((View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'"), R.id.tv_cancel, "field 'tvCancel'");
  }

  @Override
  public void unbind(T target) {
    target.tvOk = null;
    target.tvCancel = null;
  }
}
