/*
 * Connects a BookedDialog to its layout. bind finds the content text view and the close view by
 * ID, stores the first in contentTv, and sends clicks on the second to onViewClick through a
 * debouncing listener. unbind sets contentTv back to null.
 */
package com.tortenex.gamecenter.view.detail.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class BookedDialog$$ViewBinder<T extends BookedDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_content, "field 'contentTv'");
        target.contentTv = finder.castView(view, R.id.tv_content, "field 'contentTv'");
        view = finder.findRequiredView(source, R.id.tv_close, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.contentTv = null;
    }
}
