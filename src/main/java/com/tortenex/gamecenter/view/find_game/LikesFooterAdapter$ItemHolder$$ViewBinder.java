/*
 * Fills labelName and labelHeat on LikesFooterAdapter.ItemHolder from the required label_name and
 * label_heat views, and nulls both on unbind.
 */
package com.tortenex.gamecenter.view.find_game;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class LikesFooterAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.find_game.LikesFooterAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // A missing id or a view that can't be cast to TextView ends the bind with an error naming
        // the field.
        view = finder.findRequiredView(source, R.id.label_name, "field 'labelName'");
        target.labelName = finder.castView(view, R.id.label_name, "field 'labelName'");
        view = finder.findRequiredView(source, R.id.label_heat, "field 'labelHeat'");
        target.labelHeat = finder.castView(view, R.id.label_heat, "field 'labelHeat'");
    }

    @Override
    public void unbind(T target) {
        target.labelName = null;
        target.labelHeat = null;
    }
}
