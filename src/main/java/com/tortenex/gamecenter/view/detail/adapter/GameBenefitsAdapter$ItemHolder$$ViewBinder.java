/*
 * Finds the icon, name and root layout views of a benefit row and assigns them to
 * GameBenefitsAdapter.ItemHolder when ButterKnife.bind runs from that holder's constructor; unbind
 * sets the same three fields back to null. A missing id or wrong view type raises an error naming
 * the field.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class GameBenefitsAdapter$ItemHolder$$ViewBinder<T extends GameBenefitsAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_icon, "field 'iconIv'");
    target.iconIv = finder.castView(view, R.id.item_icon, "field 'iconIv'");
    view = finder.findRequiredView(source, R.id.item_name, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.item_name, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.root_view, "field 'rootView'");
  }

  @Override
  public void unbind(T target) {
    target.iconIv = null;
    target.nameTv = null;
    target.rootView = null;
  }
}
