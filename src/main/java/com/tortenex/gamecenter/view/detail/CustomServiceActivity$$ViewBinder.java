/*
 * Ties CustomServiceActivity's fields and clicks to its inflated layout. bind looks up five
 * required views by id, casts each into the matching field on the target, and attaches a listener
 * to four more views. Every one of those four listeners calls the target's single onViewClicked,
 * which tells them apart by view id. unbind clears only the five fields. bind needs the activity's
 * layout to be present in source, because every lookup is required.
 */
package com.tortenex.gamecenter.view.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class CustomServiceActivity$$ViewBinder<T extends CustomServiceActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The quoted description goes into the exception thrown when the id is missing from source
        // or the view cannot be cast to the field's type.
        target.tvGameLevel = finder.castView(finder.findRequiredView(source, R.id.tv_game_level, "field 'tvGameLevel'"), R.id.tv_game_level, "field 'tvGameLevel'");
        target.tvAppLevel = finder.castView(finder.findRequiredView(source, R.id.tv_app_level, "field 'tvAppLevel'"), R.id.tv_app_level, "field 'tvAppLevel'");
        target.ivAppLevel = finder.castView(finder.findRequiredView(source, R.id.iv_app_level, "field 'ivAppLevel'"), R.id.iv_app_level, "field 'ivAppLevel'");
        target.rlAppLevel = finder.castView(finder.findRequiredView(source, R.id.rl_app_level, "field 'rlAppLevel'"), R.id.rl_app_level, "field 'rlAppLevel'");
        target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'");

        View view;
        // DebouncingOnClickListener ignores rapid repeat taps, so one quick double tap on a button
        // sends a single onViewClicked call.
        view = finder.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_check, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the listeners set in bind stay attached to their views.
        target.tvGameLevel = null;
        target.tvAppLevel = null;
        target.ivAppLevel = null;
        target.rlAppLevel = null;
        target.scrollView = null;
    }
}
