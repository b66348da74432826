/*
 * Binds and releases the activity's rvService field. bind finds R.id.rv_service in source, which
 * must contain it, and casts it into the field, and unbind sets the field back to null.
 */
package com.tortenex.gamecenter.view.new_game;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class SingleOpenServiceActivity$$ViewBinder<T extends SingleOpenServiceActivity>
        implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.rv_service, "field 'rvService'");
		target.rvService = finder.castView(view, R.id.rv_service, "field 'rvService'");
	}

	@Override
	public void unbind(T target)
	{
		target.rvService = null;
	}
}
