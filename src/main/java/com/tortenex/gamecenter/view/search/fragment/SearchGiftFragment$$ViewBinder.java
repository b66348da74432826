/*
 * Binds SearchGiftFragment's rvAppointment field to the R.id.rv_appointment view in the source,
 * with findRequiredView failing if the view is absent, and resets that field to null when
 * unbinding.
 */
package com.tortenex.gamecenter.view.search.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;

public class SearchGiftFragment$$ViewBinder<T extends com.tortenex.gamecenter.view.search.fragment.SearchGiftFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_appointment, "field 'rvAppointment'");
    target.rvAppointment = finder.<XRecyclerView>castView(view, R.id.rv_appointment, "field 'rvAppointment'");
  }

  @Override public void unbind(T target) {
    target.rvAppointment = null;
  }
}
