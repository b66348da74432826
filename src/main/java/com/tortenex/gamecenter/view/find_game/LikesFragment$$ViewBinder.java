/*
 * Fills LikesFragment's layoutContent, rvGames and screeningBtn from the bound view, sends
 * screeningBtn taps to onViewClicked through a debouncing listener, and nulls the three fields on
 * unbind.
 */
package com.tortenex.gamecenter.view.find_game;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class LikesFragment$$ViewBinder<T extends com.tortenex.gamecenter.view.find_game.LikesFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
        view = finder.findRequiredView(source, R.id.rv_games, "field 'rvGames'");
        target.rvGames = finder.castView(view, R.id.rv_games, "field 'rvGames'");
        // One lookup serves both the field and the click handler, so the description names both in
        // case the view is missing.
        view = finder.findRequiredView(source, R.id.screening_btn, "field 'screeningBtn' and method 'onViewClicked'");
        target.screeningBtn = finder.castView(view, R.id.screening_btn, "field 'screeningBtn'");
        // DebouncingOnClickListener ignores rapid repeat taps, so onViewClicked runs once per
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.layoutContent = null;
        target.rvGames = null;
        target.screeningBtn = null;
    }
}
