/*
 * Connects the eight view fields of NewGameInfoAdapter.ItemHolder to the views of one
 * fragment_shelf_item row and releases them again. bind looks up each id in source with
 * findRequiredView, which fails with the quoted field name when a view is missing. castView then
 * converts each view to the field's declared type, such as ImageView for the icon and
 * TagFlowLayout for the tips. unbind sets every field back to null so the holder no longer holds
 * the row's views.
 */
package com.tortenex.gamecenter.view.new_game.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class NewGameInfoAdapter$ItemHolder$$ViewBinder<T extends NewGameInfoAdapter.ItemHolder>
		implements ButterKnife.ViewBinder<T>
{
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.first_pub, "field 'mFirstPub'");
		target.mFirstPub = finder.castView(view, R.id.first_pub, "field 'mFirstPub'");
		view = finder.findRequiredView(source, R.id.game_icon, "field 'mGameIcon'");
		target.mGameIcon = finder.castView(view, R.id.game_icon, "field 'mGameIcon'");
		view = finder.findRequiredView(source, R.id.game_name, "field 'mGameName'");
		target.mGameName = finder.castView(view, R.id.game_name, "field 'mGameName'");
		view = finder.findRequiredView(source, R.id.game_intro, "field 'gameIntroTv'");
		target.gameIntroTv = finder.castView(view, R.id.game_intro, "field 'gameIntroTv'");
		view = finder.findRequiredView(source, R.id.tfl_tips, "field 'tflTips'");
		target.tflTips = finder.castView(view, R.id.tfl_tips, "field 'tflTips'");
		view = finder.findRequiredView(source, R.id.info_btn, "field 'mInfoBtn'");
		target.mInfoBtn = finder.castView(view, R.id.info_btn, "field 'mInfoBtn'");
		view = finder.findRequiredView(source, R.id.card_view, "field 'mCardView'");
		target.mCardView = finder.castView(view, R.id.card_view, "field 'mCardView'");
		view = finder.findRequiredView(source, R.id.tv_discount_num, "field 'discountNumTv'");
		target.discountNumTv = finder.castView(view, R.id.tv_discount_num, "field 'discountNumTv'");
	}

	/**
	 * After this, any use of the holder's fields throws NullPointerException until bind runs
	 * again.
	 */
	@Override public void unbind(T target)
	{
		target.mFirstPub = null;
		target.mGameIcon = null;
		target.mGameName = null;
		target.gameIntroTv = null;
		target.tflTips = null;
		target.mInfoBtn = null;
		target.mCardView = null;
		target.discountNumTv = null;
	}
}
