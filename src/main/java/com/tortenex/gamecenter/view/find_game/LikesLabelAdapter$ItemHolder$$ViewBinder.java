/*
 * Fills LikesLabelAdapter.ItemHolder's tvLabel from the required tv_label view in the source and
 * sets it back to null on unbind.
 */
package com.tortenex.gamecenter.view.find_game;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class LikesLabelAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.find_game.LikesLabelAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Ends the bind with an error naming tvLabel if the id is absent.
        view = finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
        target.tvLabel = finder.castView(view, R.id.tv_label, "field 'tvLabel'");
    }

    @Override
    public void unbind(T target) {
        target.tvLabel = null;
    }
}
