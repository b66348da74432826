/*
 * Binds the single icon view of a CouponDialog; there is no click handling, and unbind clears that
 * one field.
 */
package com.tortenex.gamecenter.view.k_store.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class CouponDialog$$ViewBinder<T extends CouponDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Fails with the quoted description if iv_icon is missing from the layout.
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    }

    @Override
    public void unbind(T target) {
        target.ivIcon = null;
    }
}
