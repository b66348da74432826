/*
 * Fills a NewGameAdapter.TimeViewHolder's time text and its nested gameInfoList from the views
 * with ids R.id.time and R.id.game_info_list. findRequiredView fails with the quoted field name if
 * either view is missing. unbind nulls both fields. The holder's constructor binds before it
 * configures gameInfoList, so both fields are set by then.
 */
package com.tortenex.gamecenter.view.new_game.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class NewGameAdapter$TimeViewHolder$$ViewBinder<T extends NewGameAdapter.TimeViewHolder>
        implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.time, "field 'time'");
		target.time = finder.castView(view, R.id.time, "field 'time'");
		view = finder.findRequiredView(source, R.id.game_info_list, "field 'gameInfoList'");
		target.gameInfoList = finder.castView(view, R.id.game_info_list, "field 'gameInfoList'");
	}

	@Override
	public void unbind(T target)
	{
		target.time = null;
		target.gameInfoList = null;
	}
}
