/*
 * Connects DiscountAccountDetailActivity's annotated view fields to the views in its layout and
 * routes clicks to its handler. bind looks up each id in the source and stores the cast view in
 * the matching target field. It fails with the quoted field description when a view is missing or
 * has the wrong type. Two of the views, rl_content and iv_fight_alone, also get click listeners
 * that forward to onViewClicked, which tells them apart by view id. unbind clears every field that
 * bind set.
 */
package com.tortenex.gamecenter.view.discount_account;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

/**
 * The bound on T lets this binder serve subclasses of the activity while still reaching its
 * package-visible fields.
 */
public class DiscountAccountDetailActivity$$ViewBinder<T extends DiscountAccountDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string only feeds error messages; it names the field, and for clickable
        // views the method too, so a failure points at the right declaration.
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
        target.mIvIcon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
        view = finder.findRequiredView(source, R.id.tv_gamename, "field 'mTvGamename'");
        target.mTvGamename = (TextView) finder.castView(view, R.id.tv_gamename, "field 'mTvGamename'");
        view = finder.findRequiredView(source, R.id.next_discount_tip, "field 'mNextDiscountTip'");
        target.mNextDiscountTip = (TextView) finder.castView(view, R.id.next_discount_tip, "field 'mNextDiscountTip'");
        view = finder.findRequiredView(source, R.id.tv_category, "field 'mTvCategory'");
        target.mTvCategory = (TextView) finder.castView(view, R.id.tv_category, "field 'mTvCategory'");
        view = finder.findRequiredView(source, R.id.discount_account_list, "field 'mDiscountAccountList'");
        target.mDiscountAccountList = (RecyclerView) finder.castView(view, R.id.discount_account_list, "field 'mDiscountAccountList'");
        view = finder.findRequiredView(source, R.id.pay_money_tv, "field 'mPayMoneyTv'");
        target.mPayMoneyTv = (TextView) finder.castView(view, R.id.pay_money_tv, "field 'mPayMoneyTv'");
        view = finder.findRequiredView(source, R.id.buy_btn, "field 'mBuyBtn'");
        target.mBuyBtn = (TextView) finder.castView(view, R.id.buy_btn, "field 'mBuyBtn'");
        view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
        target.mScrollView = (NestedScrollView) finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
        view = finder.findRequiredView(source, R.id.tv_choose, "field 'tvChoose'");
        target.tvChoose = (TextView) finder.castView(view, R.id.tv_choose, "field 'tvChoose'");
        view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent' and method 'onViewClicked'");
        target.rlContent = (RelativeLayout) finder.castView(view, R.id.rl_content, "field 'rlContent'");
        // The debouncing listener drops rapid repeat clicks, so a double tap on the row does not
        // start the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
        target.bottomLayout = (RelativeLayout) finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
        view = finder.findRequiredView(source, R.id.iv_fight_alone, "field 'ivFightAlone' and method 'onViewClicked'");
        target.ivFightAlone = (ImageView) finder.castView(view, R.id.iv_fight_alone, "field 'ivFightAlone'");
        // This is the same forwarding as for the content row, and onViewClicked ignores both taps
        // until the detail has loaded.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.right_picture, "field 'rightPicture'");
        target.rightPicture = (ImageView) finder.castView(view, R.id.right_picture, "field 'rightPicture'");
        view = finder.findRequiredView(source, R.id.right_icon, "field 'rightIcon'");
        target.rightIcon = (FrameLayout) finder.castView(view, R.id.right_icon, "field 'rightIcon'");
    }

    @Override
    public void unbind(T target) {
        target.mIvIcon = null;
        target.mTvGamename = null;
        target.mNextDiscountTip = null;
        target.mTvCategory = null;
        target.mDiscountAccountList = null;
        target.mPayMoneyTv = null;
        target.mBuyBtn = null;
        target.mScrollView = null;
        target.tvChoose = null;
        target.rlContent = null;
        target.bottomLayout = null;
        target.ivFightAlone = null;
        target.rightPicture = null;
        target.rightIcon = null;
    }
}
