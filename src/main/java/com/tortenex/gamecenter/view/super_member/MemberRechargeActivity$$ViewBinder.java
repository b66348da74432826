/*
 * Wires the recharge activity's view fields to the views in its layout and sends clicks on four of
 * them (record, open area, service, submit) to the activity's onViewClicked. bind looks up each id
 * through the Finder in the given source, casts the view to the field's type and stores it on the
 * target; unbind clears the same thirteen fields. bind must run after the layout is in place,
 * because a missing id makes findRequiredView fail with the quoted description.
 */
package com.tortenex.gamecenter.view.super_member;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

public class MemberRechargeActivity$$ViewBinder<T extends MemberRechargeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The quoted description appears only in the error raised when the id is absent or the
        // view has the wrong type.
        target.rightPicture = finder.castView((View) finder.findRequiredView(source, R.id.right_picture, "field 'rightPicture'"), R.id.right_picture, "field 'rightPicture'");
        // A clickable view is kept in a local so the same instance is both cast into the field and
        // given the click listener.
        View recordView = finder.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
        target.tvRecord = finder.castView(recordView, R.id.tv_record, "field 'tvRecord'");
        // DebouncingOnClickListener ignores further clicks until its reset is posted to the main
        // thread, so a double tap does not open two screens or dialogs.
        recordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All four listeners call the same method, and the activity tells them apart by
                // view.getId().
                target.onViewClicked(view);
            }
        });
        target.rightIcon = finder.castView((View) finder.findRequiredView(source, R.id.right_icon, "field 'rightIcon'"), R.id.right_icon, "field 'rightIcon'");
        target.tvOpen = finder.castView((View) finder.findRequiredView(source, R.id.tv_open, "field 'tvOpen'"), R.id.tv_open, "field 'tvOpen'");
        target.tvUser = finder.castView((View) finder.findRequiredView(source, R.id.tv_user, "field 'tvUser'"), R.id.tv_user, "field 'tvUser'");
        target.userCoinLeft = finder.castView((View) finder.findRequiredView(source, R.id.user_coin_left, "field 'userCoinLeft'"), R.id.user_coin_left, "field 'userCoinLeft'");
        target.userCoin = finder.castView((View) finder.findRequiredView(source, R.id.user_coin, "field 'userCoin'"), R.id.user_coin, "field 'userCoin'");
        View openView = finder.findRequiredView(source, R.id.rl_open, "field 'rlOpen' and method 'onViewClicked'");
        target.rlOpen = finder.castView(openView, R.id.rl_open, "field 'rlOpen'");
        // Same pattern as tv_record: the rl_open view becomes rlOpen and also forwards its clicks
        // to onViewClicked.
        openView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // rvMoney gets no listener here; taps on tiers are handled by MemberRechargeAdapter.
        target.rvMoney = finder.castView((View) finder.findRequiredView(source, R.id.rv_money, "field 'rvMoney'"), R.id.rv_money, "field 'rvMoney'");
        View serviceView = finder.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
        target.tvService = finder.castView(serviceView, R.id.tv_service, "field 'tvService'");
        serviceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View openMemberView = finder.findRequiredView(source, R.id.tv_open_member, "field 'tvOpenMember' and method 'onViewClicked'");
        target.tvOpenMember = finder.castView(openMemberView, R.id.tv_open_member, "field 'tvOpenMember'");
        openMemberView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.payScroll = finder.castView((View) finder.findRequiredView(source, R.id.pay_scroll, "field 'payScroll'"), R.id.pay_scroll, "field 'payScroll'");
        target.llParent = finder.castView((View) finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'"), R.id.ll_parent, "field 'llParent'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field that bind set so the target keeps no view references after unbinding;
        // the listeners stay attached to the views themselves.
        target.rightPicture = null;
        target.tvRecord = null;
        target.rightIcon = null;
        target.tvOpen = null;
        target.tvUser = null;
        target.userCoinLeft = null;
        target.userCoin = null;
        target.rlOpen = null;
        target.rvMoney = null;
        target.tvService = null;
        target.tvOpenMember = null;
        target.payScroll = null;
        target.llParent = null;
    }
}
