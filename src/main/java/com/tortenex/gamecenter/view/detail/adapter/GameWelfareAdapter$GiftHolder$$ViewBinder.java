/*
 * Looks up the six views of a gift row by resource id and stores them in the matching fields of a
 * GameWelfareAdapter.GiftHolder, clearing them again on unbind. ButterKnife.bind in the holder's
 * constructor runs bind, so every field is set before bindGift reads it.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class GameWelfareAdapter$GiftHolder$$ViewBinder<T extends GameWelfareAdapter.GiftHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required: a missing id, or a view that is not of the field's class, stops
        // binding with an error that names the quoted field. A layout change therefore shows up
        // when the first gift row is created.
        target.ivGiftIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_gift_icon, "field 'ivGiftIcon'"), R.id.iv_gift_icon, "field 'ivGiftIcon'");
        target.tvGiftTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_gift_title, "field 'tvGiftTitle'"), R.id.tv_gift_title, "field 'tvGiftTitle'");
        target.tvGiftState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_gift_state, "field 'tvGiftState'"), R.id.tv_gift_state, "field 'tvGiftState'");
        target.tvGiftContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_gift_content, "field 'tvGiftContent'"), R.id.tv_gift_content, "field 'tvGiftContent'");
        target.tvGiftCondition = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_gift_condition, "field 'tvGiftCondition'"), R.id.tv_gift_condition, "field 'tvGiftCondition'");
        target.rlGiftParent = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_gift_parent, "field 'rlGiftParent'"), R.id.rl_gift_parent, "field 'rlGiftParent'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field lets the holder drop its views, and the holder must be bound again
        // before it is used.
        target.ivGiftIcon = null;
        target.tvGiftTitle = null;
        target.tvGiftState = null;
        target.tvGiftContent = null;
        target.tvGiftCondition = null;
        target.rlGiftParent = null;
    }
}
