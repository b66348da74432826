/*
 * Binds NewInviteActivity's annotated fields to views in its layout and routes clicks to its
 * onClickButterKnife method, following ButterKnife's ViewBinder contract. bind looks up each id
 * with findRequiredView and casts it to the field's type. For the seven clickable ids (iv_rule,
 * iv_awards, iv_game, tv_withdraw, tv_friends_sum, tv_invite, bind_phone) it also attaches a
 * DebouncingOnClickListener that forwards to the target. unbind sets all eleven bound fields back
 * to null.
 */
package com.tortenex.gamecenter.view.invite;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

/**
 * T is bounded by NewInviteActivity and this class sits in the same package, so it can assign the
 * activity's package-private fields directly.
 */
public class NewInviteActivity$$ViewBinder<T extends NewInviteActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each castView and setOnClickListener applies to
        // the view found just before it.
        View view;
        // findRequiredView fails with an error built from this description if the id is missing
        // from the layout, so a layout without any of these ids cannot be bound.
        view = (View) finder.findRequiredView(source, R.id.iv_rule, "field 'ivRule' and method 'onClickButterKnife'");
        target.ivRule = (ImageView) finder.castView(view, R.id.iv_rule, "field 'ivRule'");
        // DebouncingOnClickListener ignores further clicks until its posted re-enable step runs on
        // the main thread. A fast double tap therefore reaches onClickButterKnife only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButterKnife(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_awards, "field 'ivAwards' and method 'onClickButterKnife'");
        target.ivAwards = (ImageView) finder.castView(view, R.id.iv_awards, "field 'ivAwards'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButterKnife(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_game, "field 'ivGame' and method 'onClickButterKnife'");
        target.ivGame = (ImageView) finder.castView(view, R.id.iv_game, "field 'ivGame'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButterKnife(v);
            }
        });
        // tv_gold_sum only displays the total, so it is bound without a click listener.
        view = (View) finder.findRequiredView(source, R.id.tv_gold_sum, "field 'tvGoldSum'");
        target.tvGoldSum = (TextView) finder.castView(view, R.id.tv_gold_sum, "field 'tvGoldSum'");
        view = (View) finder.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onClickButterKnife'");
        target.tvWithdraw = (TextView) finder.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButterKnife(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_friends_sum, "field 'tvFriendsSum' and method 'onClickButterKnife'");
        target.tvFriendsSum = (TextView) finder.castView(view, R.id.tv_friends_sum, "field 'tvFriendsSum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButterKnife(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onClickButterKnife'");
        target.tvInvite = (TextView) finder.castView(view, R.id.tv_invite, "field 'tvInvite'");
        // bindInviteInfo later sets the activity itself as this view's listener, which replaces
        // this debounced one. Both routes end in onClickButterKnife.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButterKnife(v);
            }
        });
        // The layout_sroll scroll view is the view NewInviteActivity hands to its LoadPageHelper.
        view = (View) finder.findRequiredView(source, R.id.layout_sroll, "field 'layoutSroll'");
        target.layoutSroll = (NestedScrollView) finder.castView(view, R.id.layout_sroll, "field 'layoutSroll'");
        // login_layout and unlogin_layout are only bound here. The activity switches between them
        // by visibility.
        view = (View) finder.findRequiredView(source, R.id.login_layout, "field 'mLoginLayout'");
        target.mLoginLayout = (LinearLayout) finder.castView(view, R.id.login_layout, "field 'mLoginLayout'");
        view = (View) finder.findRequiredView(source, R.id.bind_phone, "field 'mBindPhone' and method 'onClickButterKnife'");
        target.mBindPhone = (TextView) finder.castView(view, R.id.bind_phone, "field 'mBindPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButterKnife(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.unlogin_layout, "field 'mUnloginLayout'");
        target.mUnloginLayout = (LinearLayout) finder.castView(view, R.id.unlogin_layout, "field 'mUnloginLayout'");
    }

    /**
     * Every field assigned in bind is set back to null here, so none of these views stays
     * reachable through the target.
     */
    @Override
    public void unbind(T target) {
        target.ivRule = null;
        target.ivAwards = null;
        target.ivGame = null;
        target.tvGoldSum = null;
        target.tvWithdraw = null;
        target.tvFriendsSum = null;
        target.tvInvite = null;
        target.layoutSroll = null;
        target.mLoginLayout = null;
        target.mBindPhone = null;
        target.mUnloginLayout = null;
    }
}
