/*
 * Binds the message text and the goto button of a MessageDialog. The button gets a debouncing
 * listener that calls the dialog's no-argument onViewClicked, and unbind clears both fields.
 */
package com.tortenex.gamecenter.view.k_store.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class MessageDialog$$ViewBinder<T extends MessageDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // tvMessage has no listener; MessageDialog.onShow sets its text.
        view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
        target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
        view = finder.findRequiredView(source, R.id.tv_goto, "field 'tvGoto' and method 'onViewClicked'");
        target.tvGoto = finder.castView(view, R.id.tv_goto, "field 'tvGoto'");
        // Debouncing stops a quick double tap from reaching onViewClicked twice within one
        // main-thread pass.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvMessage = null;
        target.tvGoto = null;
    }
}
