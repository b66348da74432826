/*
 * Binds the single image view of a HomeTopicsAdapter.ItemHolder by id, failing if the layout lacks
 * it, and clears it in unbind so the view can be released.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class HomeTopicsAdapter$ItemHolder$$ViewBinder<T extends HomeTopicsAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivImg = finder.castView((View) finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'"), R.id.iv_img, "field 'ivImg'");
    }

    @Override
    public void unbind(T target) {
        target.ivImg = null;
    }
}
