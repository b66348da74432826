/*
 * Connects the seven row views of an AppointmentAdapter item to the holder's fields by resource
 * id, and clears all of them on unbind.
 */
package com.tortenex.gamecenter.view.mine_message.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class AppointmentAdapter$ItemHolder$$ViewBinder<T extends AppointmentAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up as required and then cast to the field's declared type. The quoted
    // field names are used only to describe the field if the lookup or the cast fails, so the
    // layout and the holder must stay in step.
    view = finder.findRequiredView(source, R.id.iv_game_icon, "field 'ivGameIcon'");
    target.ivGameIcon = finder.castView(view, R.id.iv_game_icon, "field 'ivGameIcon'");
    view = finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
    target.tvGameName = finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
    view = finder.findRequiredView(source, R.id.tv_game_time, "field 'tvGameTime'");
    target.tvGameTime = finder.castView(view, R.id.tv_game_time, "field 'tvGameTime'");
    view = finder.findRequiredView(source, R.id.tv_game_info, "field 'tvGameInfo'");
    target.tvGameInfo = finder.castView(view, R.id.tv_game_info, "field 'tvGameInfo'");
    view = finder.findRequiredView(source, R.id.tv_welfare, "field 'tvWelfare'");
    target.tvWelfare = finder.castView(view, R.id.tv_welfare, "field 'tvWelfare'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.rv_label, "field 'rvLabel'");
    target.rvLabel = finder.castView(view, R.id.rv_label, "field 'rvLabel'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the holder's references to the row views.
    target.ivGameIcon = null;
    target.tvGameName = null;
    target.tvGameTime = null;
    target.tvGameInfo = null;
    target.tvWelfare = null;
    target.tvState = null;
    target.rvLabel = null;
  }
}
