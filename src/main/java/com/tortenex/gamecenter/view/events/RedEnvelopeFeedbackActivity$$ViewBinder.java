/*
 * Connects a RedEnvelopeFeedbackActivity's views to its fields through ButterKnife: bind looks up
 * the feedback input and submit button in the source, casts them into the target's fields and
 * sends submit clicks to onViewClicked, while unbind clears both fields again.
 */
package com.tortenex.gamecenter.view.events;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class RedEnvelopeFeedbackActivity$$ViewBinder<T extends RedEnvelopeFeedbackActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming the field in the description string, when the layout has
        // no view with this id.
        view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
        target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields stops the activity from holding on to views after unbinding.
        target.etContent = null;
        target.tvSubmit = null;
    }
}
