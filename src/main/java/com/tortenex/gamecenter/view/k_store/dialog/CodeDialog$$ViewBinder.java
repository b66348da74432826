/*
 * Binds the code display and the copy button of a CodeDialog, and wires the copy button to its
 * no-argument onViewClicked.
 */
package com.tortenex.gamecenter.view.k_store.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class CodeDialog$$ViewBinder<T extends CodeDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The code text view has no listener; the dialog's onShow fills it in.
        view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
        target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
        view = finder.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
        target.tvCopy = finder.castView(view, R.id.tv_copy, "field 'tvCopy'");
        // Debounced, so repeated taps within one main-thread pass trigger a single copy and toast.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears both view references; the code string stored on the dialog is left untouched.
        target.tvCode = null;
        target.tvCopy = null;
    }
}
