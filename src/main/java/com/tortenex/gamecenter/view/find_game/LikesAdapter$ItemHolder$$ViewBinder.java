/*
 * Fills the six view fields of LikesAdapter.ItemHolder from views found by id in the source, and
 * nulls the same six on unbind so the holder no longer refers to the view tree.
 */
package com.tortenex.gamecenter.view.find_game;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class LikesAdapter$ItemHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.find_game.LikesAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each pair finds the required view and then casts it into the field's type, so a missing
        // id or a mismatched widget type ends the bind with an error at that field.
        view = finder.findRequiredView(source, R.id.game_icon, "field 'gameIcon'");
        target.gameIcon = finder.castView(view, R.id.game_icon, "field 'gameIcon'");
        view = finder.findRequiredView(source, R.id.game_name, "field 'gameName'");
        target.gameName = finder.castView(view, R.id.game_name, "field 'gameName'");
        view = finder.findRequiredView(source, R.id.label_list, "field 'labelList'");
        target.labelList = finder.castView(view, R.id.label_list, "field 'labelList'");
        view = finder.findRequiredView(source, R.id.discount_btn, "field 'discountBtn'");
        target.discountBtn = finder.castView(view, R.id.discount_btn, "field 'discountBtn'");
        view = finder.findRequiredView(source, R.id.privilege_list, "field 'privilegeList'");
        target.privilegeList = finder.castView(view, R.id.privilege_list, "field 'privilegeList'");
        view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
        target.cardView = finder.castView(view, R.id.card_view, "field 'cardView'");
    }

    /**
     * Must clear exactly the fields that bind sets; a field set in bind and not cleared here would
     * keep its view referenced after unbind.
     */
    @Override
    public void unbind(T target) {
        target.gameIcon = null;
        target.gameName = null;
        target.labelList = null;
        target.discountBtn = null;
        target.privilegeList = null;
        target.cardView = null;
    }
}
