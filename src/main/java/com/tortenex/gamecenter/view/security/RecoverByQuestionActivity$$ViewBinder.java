/*
 * Attaches the recover-by-question screen's six views to the activity's fields and wires only the
 * confirm view to a click handler; unbind clears all six fields.
 */
package com.tortenex.gamecenter.view.security;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class RecoverByQuestionActivity$$ViewBinder<T extends RecoverByQuestionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Any id missing from the layout makes findRequiredView throw with the quoted description.
        view = finder.findRequiredView(source, R.id.tv_question, "field 'tvQuestion'");
        target.tvQuestion = finder.castView(view, R.id.tv_question, "field 'tvQuestion'");
        view = finder.findRequiredView(source, R.id.et_answer, "field 'etAnswer'");
        target.etAnswer = finder.castView(view, R.id.et_answer, "field 'etAnswer'");
        view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
        target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
        view = finder.findRequiredView(source, R.id.et_repwd, "field 'etRepwd'");
        target.etRepwd = finder.castView(view, R.id.et_repwd, "field 'etRepwd'");
        view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
        // The debounced handler calls onViewClicked with no argument because that method takes no
        // view; only one view is clickable, so no dispatch by id is needed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    }

    @Override
    public void unbind(T target) {
        // Every field bind sets is nulled here; a field added to bind needs a matching line.
        target.tvQuestion = null;
        target.etAnswer = null;
        target.etPwd = null;
        target.etRepwd = null;
        target.tvOk = null;
        target.layoutContent = null;
    }
}
