/*
 * Connects the view fields of MyGameAdapter.ItemHolder to the matching ids in a row layout, and
 * clears them again. bind looks up each view by id and casts it to the field's type, using the
 * quoted field name in any error message. unbind sets all fourteen fields back to null.
 * ItemHolder's constructor reaches bind through ButterKnife.bind, so every field is set before the
 * adapter fills the holder.
 */
package com.tortenex.gamecenter.view.mine_message.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.custom_view.download.WaveDownloadButton;

/**
 * The type parameter lets the same binder serve ItemHolder or any subclass of it.
 */
public class MyGameAdapter$ItemHolder$$ViewBinder<T extends MyGameAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local view is reused for every lookup. It holds the uncast result until castView
		// assigns the field.
		View view;
		// findRequiredView throws if the id is absent from the source, so every id used here must
		// exist in the row layout.
		view = (View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
		target.ivIcon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
		view = (View) finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
		target.cardView = (CardView) finder.castView(view, R.id.card_view, "field 'cardView'");
		view = (View) finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
		target.tvGameName = (TextView) finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
		view = (View) finder.findRequiredView(source, R.id.tv_game_info, "field 'tvGameInfo'");
		target.tvGameInfo = (TextView) finder.castView(view, R.id.tv_game_info, "field 'tvGameInfo'");
		view = (View) finder.findRequiredView(source, R.id.tv_gift, "field 'tvGift'");
		target.tvGift = (TextView) finder.castView(view, R.id.tv_gift, "field 'tvGift'");
		view = (View) finder.findRequiredView(source, R.id.tv_event, "field 'tvEvent'");
		target.tvEvent = (TextView) finder.castView(view, R.id.tv_event, "field 'tvEvent'");
		view = (View) finder.findRequiredView(source, R.id.tv_new_service, "field 'tvNewService'");
		target.tvNewService = (TextView) finder.castView(view, R.id.tv_new_service, "field 'tvNewService'");
		view = (View) finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
		target.tvMessage = (TextView) finder.castView(view, R.id.tv_message, "field 'tvMessage'");
		view = (View) finder.findRequiredView(source, R.id.iv_new_service_new, "field 'ivNewServiceNew'");
		target.ivNewServiceNew = (ImageView) finder.castView(view, R.id.iv_new_service_new, "field 'ivNewServiceNew'");
		view = (View) finder.findRequiredView(source, R.id.iv_message_new, "field 'ivMessageNew'");
		target.ivMessageNew = (ImageView) finder.castView(view, R.id.iv_message_new, "field 'ivMessageNew'");
		view = (View) finder.findRequiredView(source, R.id.iv_gift_new, "field 'ivGiftNew'");
		target.ivGiftNew = (ImageView) finder.castView(view, R.id.iv_gift_new, "field 'ivGiftNew'");
		view = (View) finder.findRequiredView(source, R.id.iv_event_new, "field 'ivEventNew'");
		target.ivEventNew = (ImageView) finder.castView(view, R.id.iv_event_new, "field 'ivEventNew'");
		// The wave field needs a WaveDownloadButton at R.id.wave. If the view there has another
		// type, castView raises an error naming field 'wave'.
		view = (View) finder.findRequiredView(source, R.id.wave, "field 'wave'");
		target.wave = (WaveDownloadButton) finder.castView(view, R.id.wave, "field 'wave'");
		view = (View) finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
		target.tvStatus = (TextView) finder.castView(view, R.id.tv_status, "field 'tvStatus'");
	}

	/**
	 * Dropping the references lets the row's views be released while the holder object lives on.
	 * The fields must not be used after this.
	 */
	@Override
	public void unbind(T target) {
		target.ivIcon = null;
		target.cardView = null;
		target.tvGameName = null;
		target.tvGameInfo = null;
		target.tvGift = null;
		target.tvEvent = null;
		target.tvNewService = null;
		target.tvMessage = null;
		target.ivNewServiceNew = null;
		target.ivMessageNew = null;
		target.ivGiftNew = null;
		target.ivEventNew = null;
		target.wave = null;
		target.tvStatus = null;
	}
}
