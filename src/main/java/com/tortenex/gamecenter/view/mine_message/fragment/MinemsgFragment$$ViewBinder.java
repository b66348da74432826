/*
 * Connects MinemsgFragment's minemsgListView field to the required view with id mine_message_list,
 * cast to the app's XListView, and sets the field back to null when the fragment is unbound.
 */
package com.tortenex.gamecenter.view.mine_message.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.custom_view.XListView;

public class MinemsgFragment$$ViewBinder<T extends MinemsgFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.minemsgListView = (XListView) finder.castView((View) finder.findRequiredView(source, R.id.mine_message_list, "field 'minemsgListView'"), R.id.mine_message_list, "field 'minemsgListView'");
  }

  @Override
  public void unbind(T target) {
    target.minemsgListView = null;
  }
}
