/*
 * Looks up the five views of RedEnvelopeRecordAdapter.ItemHolder by id and casts each one into its
 * field. Every lookup is required, so a layout without tv_content, tv_time, tv_button, tv_state or
 * layout_right fails at bind time instead of leaving a field null.
 */
package com.tortenex.gamecenter.view.events.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class RedEnvelopeRecordAdapter$ItemHolder$$ViewBinder<T extends RedEnvelopeRecordAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.layout_right, "field 'layoutRight'");
    target.layoutRight = finder.castView(view, R.id.layout_right, "field 'layoutRight'");
  }

  /**
   * Clears the same five fields that bind set, so the holder no longer references its views.
   */
  @Override public void unbind(T target) {
    target.tvContent = null;
    target.tvTime = null;
    target.tvButton = null;
    target.tvState = null;
    target.layoutRight = null;
  }
}
