/*
 * Binds a welfare row holder's single tvContent field to the view with id tv_content, failing if
 * it is missing, and sets the field back to null on unbind.
 */
package com.tortenex.gamecenter.view.first_charge.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class FirstChargeWelfareAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.first_charge.adapter.FirstChargeWelfareAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.tvContent = null;
  }
}
