/*
 * Binds ReceiveSuccessDialog's views: it looks up content_text into contentTv and wires ok_btn to
 * onViewClick through a debouncing listener, and unbind clears the field again.
 */
package com.tortenex.gamecenter.view.task;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class ReceiveSuccessDialog$$ViewBinder<T extends ReceiveSuccessDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description if an id is missing, so the dialog
        // layout must contain both ids.
        target.contentTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.content_text, "field 'contentTv'"), R.id.content_text, "field 'contentTv'");
        ((View) finder.findRequiredView(source, R.id.ok_btn, "method 'onViewClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }

    public void unbind(T target) {
        target.contentTv = null;
    }
}
