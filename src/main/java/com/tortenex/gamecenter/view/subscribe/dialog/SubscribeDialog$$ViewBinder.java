/*
 * Connects SubscribeDialog's annotated fields to views in its inflated layout. bind looks up each
 * required id, casts the view to the field's type and stores it. It also wires ll_bind and
 * tv_subscribe to the dialog's shared onViewClicked handler. unbind only nulls the four fields and
 * leaves the click listeners attached to the views.
 */
package com.tortenex.gamecenter.view.subscribe.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class SubscribeDialog$$ViewBinder<T extends SubscribeDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent, so the dialog
        // layout must contain every id looked up here.
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.ll_bind, "field 'llBind' and method 'onViewClicked'");
        target.llBind = finder.castView(view, R.id.ll_bind, "field 'llBind'");
        // The debounced listener drops a rapid repeat tap before forwarding to onViewClicked.
        // SubscribeDialog.onCreate later replaces this listener on llBind with its own.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field name is spelled exactly as declared in SubscribeDialog, since the assignment
        // below writes to that field directly.
        view = finder.findRequiredView(source, R.id.iv_background, "field 'backgroudnIv'");
        target.backgroudnIv = finder.castView(view, R.id.iv_background, "field 'backgroudnIv'");
        view = finder.findRequiredView(source, R.id.tv_subscribe, "field 'subscribeTv' and method 'onViewClicked'");
        target.subscribeTv = finder.castView(view, R.id.tv_subscribe, "field 'subscribeTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.etPhone = null;
        target.llBind = null;
        target.backgroudnIv = null;
        target.subscribeTv = null;
    }
}
