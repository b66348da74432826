/*
 * Binds the store screen's views into the activity's fields. For each required view id it finds
 * the view in the source, casts it to the field's type and stores it. The two exchange labels also
 * get a click listener that forwards to the activity's onViewClicked. unbind nulls the same six
 * fields, so bind must run before any field is read.
 */
package com.tortenex.gamecenter.view.k_store;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class KStoreActivity$$ViewBinder<T extends KStoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.k_int_tv, "field 'kIntTv'");
    target.kIntTv = finder.castView(view, R.id.k_int_tv, "field 'kIntTv'");
    view = finder.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
    target.tvExchange = finder.castView(view, R.id.tv_exchange, "field 'tvExchange'");
    // A DebouncingOnClickListener drops a click that arrives while a previous one is still
    // pending, so a quick double tap starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exchange_record, "field 'tvExchangeRecord' and method 'onViewClicked'");
    target.tvExchangeRecord = finder.castView(view, R.id.tv_exchange_record, "field 'tvExchangeRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mv_notice, "field 'mvNotice'");
    target.mvNotice = finder.castView(view, R.id.mv_notice, "field 'mvNotice'");
    view = finder.findRequiredView(source, R.id.notice_layout, "field 'noticeLayout'");
    target.noticeLayout = finder.castView(view, R.id.notice_layout, "field 'noticeLayout'");
    view = finder.findRequiredView(source, R.id.rv_store, "field 'rvStore'");
    target.rvStore = finder.castView(view, R.id.rv_store, "field 'rvStore'");
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.kIntTv = null;
    target.tvExchange = null;
    target.tvExchangeRecord = null;
    target.mvNotice = null;
    target.noticeLayout = null;
    target.rvStore = null;
  }
}
