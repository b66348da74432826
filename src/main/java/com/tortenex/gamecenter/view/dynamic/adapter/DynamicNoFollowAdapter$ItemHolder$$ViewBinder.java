/*
 * Fills the avatar, nickname and follow-button fields of DynamicNoFollowAdapter.ItemHolder from an
 * inflated row. bind, reached through ButterKnife.bind in the holder's constructor, looks up each
 * id in the source, casts it to the field's type and assigns it. unbind sets all three fields back
 * to null.
 */
package com.tortenex.gamecenter.view.dynamic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DynamicNoFollowAdapter$ItemHolder$$ViewBinder<T extends DynamicNoFollowAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id fails here, with the quoted field name in the error.
        view = (View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = (CircleImageView) finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = (View) finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
        target.tvNickname = (TextView) finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
        view = (View) finder.findRequiredView(source, R.id.tv_is_follow, "field 'tvIsFollow'");
        target.tvIsFollow = (TextView) finder.castView(view, R.id.tv_is_follow, "field 'tvIsFollow'");
    }

    @Override
    public void unbind(T target) {
        target.ivIcon = null;
        target.tvNickname = null;
        target.tvIsFollow = null;
    }
}
