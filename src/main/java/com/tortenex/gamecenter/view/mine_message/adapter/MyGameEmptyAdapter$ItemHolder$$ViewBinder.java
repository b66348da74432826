/*
 * Connects MyGameEmptyAdapter.ItemHolder's three view fields to ids iv_icon, card_view and
 * tv_name. It fails with an exception naming the field when a view is missing or has the wrong
 * type, and unbind sets all three to null.
 */
package com.tortenex.gamecenter.view.mine_message.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class MyGameEmptyAdapter$ItemHolder$$ViewBinder<T extends MyGameEmptyAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
		target.ivIcon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
		view = (View) finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
		target.cardView = (CardView) finder.castView(view, R.id.card_view, "field 'cardView'");
		view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
		target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
	}

	/**
	 * After unbind the holder keeps no view references.
	 */
	@Override
	public void unbind(T target) {
		target.ivIcon = null;
		target.cardView = null;
		target.tvName = null;
	}
}
