/*
 * Binds the single TextView of a ScreeningDialogAdapter item row. bind looks up game_type_name in
 * source and stores it on the holder; unbind clears that field again.
 */
package com.tortenex.gamecenter.view.find_game;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class ScreeningDialogAdapter$ItemHolder$$ViewBinder<T extends ScreeningDialogAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.gameTypeName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.game_type_name, "field 'gameTypeName'"), R.id.game_type_name, "field 'gameTypeName'");
    }

    @Override
    public void unbind(T target) {
        target.gameTypeName = null;
    }
}
