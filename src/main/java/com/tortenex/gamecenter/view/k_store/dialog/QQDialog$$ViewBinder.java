/*
 * Connects the name, phone and QQ number fields and the close and submit buttons of a QQDialog.
 * Both buttons share one debouncing click path to onViewClicked(View). unbind nulls the same five
 * fields that bind sets.
 */
package com.tortenex.gamecenter.view.k_store.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class QQDialog$$ViewBinder<T extends QQDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so a layout missing any of the five ids makes bind fail with
        // that field's description.
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.et_qq, "field 'etQq'");
        target.etQq = finder.castView(view, R.id.et_qq, "field 'etQq'");
        view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
        target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'");
        // A click is ignored until the debounce flag is reset on the main thread, so a double tap
        // on close reports onStateSelected only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        // Submit shares the handler with close, and the dialog branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the EditText references drops the form's views from the dialog; reading the
        // fields afterwards needs a fresh bind.
        target.etName = null;
        target.etPhone = null;
        target.etQq = null;
        target.tvClose = null;
        target.tvSubmit = null;
    }
}
