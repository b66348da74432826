/*
 * ButterKnife binder for SubscribeDetailsAdapter.ItemHolder. bind finds the required icon and
 * content views by id in the source and casts them into the holder's fields. The quoted field
 * names appear in ButterKnife's error if a view is missing or has the wrong type. unbind sets both
 * fields back to null.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class SubscribeDetailsAdapter$ItemHolder$$ViewBinder<T extends SubscribeDetailsAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.ivSubscribeDetailsIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_subscribe_details_icon, "field 'ivSubscribeDetailsIcon'"), R.id.iv_subscribe_details_icon, "field 'ivSubscribeDetailsIcon'");
        target.tvSubscribeDetailsContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_subscribe_details_content, "field 'tvSubscribeDetailsContent'"), R.id.tv_subscribe_details_content, "field 'tvSubscribeDetailsContent'");
    }

    @Override
    public void unbind(T target) {
        target.ivSubscribeDetailsIcon = null;
        target.tvSubscribeDetailsContent = null;
    }
}
