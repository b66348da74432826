/*
 * Fills the footer holder's two view fields by id through a ButterKnife Finder, which looks each
 * view up as required and casts it to the field's type, quoting the field name if either step
 * fails; unbind nulls both fields so the holder drops its views.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class HomeEventAdapter$FooterHolder$$ViewBinder<T extends HomeEventAdapter.FooterHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_footer, "field 'llFooter'");
    target.llFooter = finder.castView(view, R.id.ll_footer, "field 'llFooter'");
    view = finder.findRequiredView(source, R.id.tv_footer, "field 'tvFooter'");
    target.tvFooter = finder.castView(view, R.id.tv_footer, "field 'tvFooter'");
  }

  @Override public void unbind(T target) {
    target.llFooter = null;
    target.tvFooter = null;
  }
}
