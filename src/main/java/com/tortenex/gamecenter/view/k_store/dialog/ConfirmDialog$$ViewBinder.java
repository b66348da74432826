/*
 * Binds the cancel and OK buttons of a ConfirmDialog and sends clicks on either one to its
 * onViewClicked(View), which tells them apart by id; unbind drops both references.
 */
package com.tortenex.gamecenter.view.k_store.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class ConfirmDialog$$ViewBinder<T extends ConfirmDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method because this view also carries the
        // click handler; findRequiredView reports it if tv_cancel is missing.
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
        // Each button gets its own debouncing listener, and each passes the clicked view so the
        // switch in the dialog can branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvCancel = null;
        target.tvOk = null;
    }
}
