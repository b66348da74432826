/*
 * Fills the eight view fields of a GameWelfareAdapter.SubscribeHolder from its row layout by
 * resource id, and clears them again on unbind. ButterKnife.bind in the holder's constructor runs
 * bind, so bindSubscribe can rely on every field being set, including the nested list and the gift
 * container.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

public class GameWelfareAdapter$SubscribeHolder$$ViewBinder<T extends GameWelfareAdapter.SubscribeHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each view is required: an absent id or a view of another class stops binding with an
        // error naming the field, so the subscribe layout must contain all eight ids.
        target.ivSubscribeIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_subscribe_icon, "field 'ivSubscribeIcon'"), R.id.iv_subscribe_icon, "field 'ivSubscribeIcon'");
        target.tvSubscribeState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_subscribe_state, "field 'tvSubscribeState'"), R.id.tv_subscribe_state, "field 'tvSubscribeState'");
        target.tvSubscribeDescribe = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_subscribe_describe, "field 'tvSubscribeDescribe'"), R.id.tv_subscribe_describe, "field 'tvSubscribeDescribe'");
        target.tvSubscribeContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_subscribe_content, "field 'tvSubscribeContent'"), R.id.tv_subscribe_content, "field 'tvSubscribeContent'");
        target.tvSubscribeType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_subscribe_type, "field 'tvSubscribeType'"), R.id.tv_subscribe_type, "field 'tvSubscribeType'");
        // The nested RecyclerView is only found here. Its layout manager and adapter are set
        // later, in bindSubscribe, and only when the entry has gift entries.
        target.rvSubscribeDetails = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_subscribe_details, "field 'rvSubscribeDetails'"), R.id.rv_subscribe_details, "field 'rvSubscribeDetails'");
        target.rlSubscribeParent = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_subscribe_parent, "field 'rlSubscribeParent'"), R.id.rl_subscribe_parent, "field 'rlSubscribeParent'");
        target.llGiftParent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_gift_parent, "field 'llGiftParent'"), R.id.ll_gift_parent, "field 'llGiftParent'");
    }

    @Override
    public void unbind(T target) {
        // Nulling all eight fields, the RecyclerView included, lets the holder release the row's
        // views, and bind must run again before the holder is reused.
        target.ivSubscribeIcon = null;
        target.tvSubscribeState = null;
        target.tvSubscribeDescribe = null;
        target.tvSubscribeContent = null;
        target.tvSubscribeType = null;
        target.rvSubscribeDetails = null;
        target.rlSubscribeParent = null;
        target.llGiftParent = null;
    }
}
