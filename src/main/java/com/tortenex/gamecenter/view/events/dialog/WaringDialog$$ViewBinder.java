/*
 * Wires the tv_bind view's click to WaringDialog.onViewClicked, as declared by its @OnClick
 * annotation; no fields are stored, so unbind has nothing to clear.
 */
package com.tortenex.gamecenter.view.events.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class WaringDialog$$ViewBinder<T extends WaringDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_bind, "method 'onViewClicked'");
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so rapid
        // taps lead to a single call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
