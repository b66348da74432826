/*
 * Connects AppointmentFragment's rvAppointment field to the view with id rv_appointment, which is
 * looked up as a required view and cast to XRecyclerView, and sets the field back to null on
 * unbind.
 */
package com.tortenex.gamecenter.view.mine_message.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;

public class AppointmentFragment$$ViewBinder<T extends AppointmentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.rvAppointment = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_appointment, "field 'rvAppointment'"), R.id.rv_appointment, "field 'rvAppointment'");
  }

  @Override
  public void unbind(T target) {
    target.rvAppointment = null;
  }
}
