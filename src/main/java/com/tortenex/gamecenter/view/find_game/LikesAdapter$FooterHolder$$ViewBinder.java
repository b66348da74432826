/*
 * Fills the FooterHolder's selectionBtn, rvHotLabel and itemFooterLayout fields from views found
 * by id in the bound source, and sets all three back to null on unbind.
 */
package com.tortenex.gamecenter.view.find_game;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class LikesAdapter$FooterHolder$$ViewBinder<T extends com.tortenex.gamecenter.view.find_game.LikesAdapter.FooterHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each view is first looked up as required and then cast to the field's declared type; the
        // quoted text only labels the field in error messages.
        view = finder.findRequiredView(source, R.id.selection_btn, "field 'selectionBtn'");
        target.selectionBtn = finder.castView(view, R.id.selection_btn, "field 'selectionBtn'");
        view = finder.findRequiredView(source, R.id.rv_hot_label, "field 'rvHotLabel'");
        target.rvHotLabel = finder.castView(view, R.id.rv_hot_label, "field 'rvHotLabel'");
        view = finder.findRequiredView(source, R.id.item_footer_layout, "field 'itemFooterLayout'");
        target.itemFooterLayout = finder.castView(view, R.id.item_footer_layout, "field 'itemFooterLayout'");
    }

    @Override
    public void unbind(T target) {
        target.selectionBtn = null;
        target.rvHotLabel = null;
        target.itemFooterLayout = null;
    }
}
