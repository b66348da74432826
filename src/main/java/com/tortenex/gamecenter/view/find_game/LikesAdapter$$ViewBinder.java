/*
 * Connects the selection_btn view found in the bound source to LikesAdapter.onViewClicked through
 * a debouncing click listener, and unbind leaves the target untouched.
 */
package com.tortenex.gamecenter.view.find_game;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class LikesAdapter$$ViewBinder<T extends com.tortenex.gamecenter.view.find_game.LikesAdapter> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView ends the bind with an error if the id is absent, and the quoted text
        // names the method in that error.
        view = finder.findRequiredView(source, R.id.selection_btn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {

    }
}
