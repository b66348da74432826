/*
 * Binds EditBriefActivity's text field and submit button by id within source, and forwards button
 * clicks through a debounced listener to the target's no-argument onViewClicked. unbind clears
 * both fields.
 */
package com.tortenex.gamecenter.view.dynamic;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class EditBriefActivity$$ViewBinder<T extends EditBriefActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.nicknameEditText = finder.castView(finder.findRequiredView(source, R.id.nickname_edit_text, "field 'nicknameEditText'"), R.id.nickname_edit_text, "field 'nicknameEditText'");
        // The button view is fetched once and used both for the field and for the click listener.
        // A missing or wrongly typed view fails with the quoted description.
        view = finder.findRequiredView(source, R.id.motify_btn, "field 'motifyBtn' and method 'onViewClicked'");
        target.motifyBtn = finder.castView(view, R.id.motify_btn, "field 'motifyBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.nicknameEditText = null;
        target.motifyBtn = null;
    }
}
