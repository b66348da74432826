/*
 * Assigns and clears the content, time and button views of an ExchangeRecordAdapter row holder;
 * ButterKnife.bind reaches this class through the holder's binary name plus $$ViewBinder.
 */
package com.tortenex.gamecenter.view.coupon.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class ExchangeRecordAdapter$ItemHolder$$ViewBinder<T extends ExchangeRecordAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is absent from source and names the quoted field in the error;
    // castView fits the view to the field's TextView type.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
  }

  @Override public void unbind(T target) {
    target.tvContent = null;
    target.tvTime = null;
    target.tvButton = null;
  }
}
