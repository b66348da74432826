/*
 * Wires an inflated label row's views into DynamicLabelAdapter.ItemHolder: ButterKnife.bind in the
 * holder's constructor reaches bind, which looks up tv_label and tv_delete in the source, casts
 * each to TextView and stores it, and unbind clears both fields.
 */
package com.tortenex.gamecenter.view.dynamic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class DynamicLabelAdapter$ItemHolder$$ViewBinder<T extends DynamicLabelAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field if the row layout lacks the
        // id.
        view = (View) finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
        target.tvLabel = (TextView) finder.castView(view, R.id.tv_label, "field 'tvLabel'");
        view = (View) finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
        target.tvDelete = (TextView) finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    }

    @Override
    public void unbind(T target) {
        target.tvLabel = null;
        target.tvDelete = null;
    }
}
