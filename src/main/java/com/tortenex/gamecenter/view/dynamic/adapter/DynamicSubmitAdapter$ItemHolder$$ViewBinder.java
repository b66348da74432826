/*
 * Wires the image, duration label and delete button of one attachment tile into an ItemHolder.
 * bind finds each required view by id, casts it to its declared type and stores it on the holder.
 * unbind sets the three fields back to null.
 */
package com.tortenex.gamecenter.view.dynamic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class DynamicSubmitAdapter$ItemHolder$$ViewBinder<T extends DynamicSubmitAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_img, "field \'ivImg\'");
        target.ivImg = (ImageView) finder.castView(view, R.id.iv_img, "field \'ivImg\'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field \'tvTime\'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field \'tvTime\'");
        view = (View) finder.findRequiredView(source, R.id.iv_delete, "field \'ivDelete\'");
        target.ivDelete = (ImageView) finder.castView(view, R.id.iv_delete, "field \'ivDelete\'");
    }

    /**
     * Clears exactly the fields bind sets, in the same order.
     */
    @Override
    public void unbind(T target) {
        target.ivImg = null;
        target.tvTime = null;
        target.ivDelete = null;
    }
}
