/*
 * Wires the views of MyProxyStatusActivity's layout into its fields and connects three of them to
 * its click handler. bind looks up each id in the source and casts it to the field's type, failing
 * with the quoted field name when a required view is missing. unbind nulls every field that bind
 * set, so the activity holds no views after teardown.
 */
package com.tortenex.gamecenter.view.trading;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class MyProxyStatusActivity$$ViewBinder<T extends MyProxyStatusActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvStatusShare = finder.castView((View) finder.findRequiredView(source, R.id.tv_status_share, "field 'tvStatusShare'"), R.id.tv_status_share, "field 'tvStatusShare'");
    target.tvStatusBuy = finder.castView((View) finder.findRequiredView(source, R.id.tv_status_buy, "field 'tvStatusBuy'"), R.id.tv_status_buy, "field 'tvStatusBuy'");
    target.tvStatusDeal = finder.castView((View) finder.findRequiredView(source, R.id.tv_status_deal, "field 'tvStatusDeal'"), R.id.tv_status_deal, "field 'tvStatusDeal'");
    // The raw view is kept for the three clickable ids because it is needed both for the cast
    // field and for attaching a listener.
    View view;
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    // DebouncingOnClickListener forwards a click to doClick. tv_share, tv_link and tv_off all
    // reach the same onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNotice = finder.castView((View) finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'"), R.id.tv_notice, "field 'tvNotice'");
    view = finder.findRequiredView(source, R.id.tv_link, "field 'tvLink' and method 'onViewClicked'");
    target.tvLink = finder.castView(view, R.id.tv_link, "field 'tvLink'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAccess = finder.castView((View) finder.findRequiredView(source, R.id.tv_access, "field 'tvAccess'"), R.id.tv_access, "field 'tvAccess'");
    view = finder.findRequiredView(source, R.id.tv_off, "field 'tvOff' and method 'onViewClicked'");
    target.tvOff = finder.castView(view, R.id.tv_off, "field 'tvOff'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutContent = finder.castView((View) finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'"), R.id.layout_content, "field 'layoutContent'");
    target.llBottom = finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
  }

  @Override
  public void unbind(T target) {
    // Mirrors bind: each of the ten fields set there is cleared here, while the click listeners
    // stay on the views themselves.
    target.tvStatusShare = null;
    target.tvStatusBuy = null;
    target.tvStatusDeal = null;
    target.tvShare = null;
    target.tvNotice = null;
    target.tvLink = null;
    target.tvAccess = null;
    target.tvOff = null;
    target.layoutContent = null;
    target.llBottom = null;
  }
}
