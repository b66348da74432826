/*
 * Wires MineFragment's layout into the fragment. bind looks up each view by id in source, casts it
 * to the declared type and stores it in the fragment's field. For each clickable view it also
 * installs a listener that forwards the click to MineFragment.onViewClicked. The fragment reaches
 * bind through ButterKnife.bind(this, view) in onCreateView, and reaches unbind through
 * ButterKnife.unbind(this) in onDestroyView. All listeners call the one onViewClicked, so that
 * method has to tell views apart by id. Every lookup is required, so the layout must contain each
 * id listed here.
 */
package com.tortenex.gamecenter.view.main.fragment;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.custom_view.CustomLevelRightsView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The bound on T lets the same binder serve MineFragment subclasses. Because it assigns target's
 * fields directly from the same package, none of those fields may be private.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the root view inflated from fragment_mine, and finder resolves every id against
     * it. The first id missing from the layout throws and stops binding there, which leaves every
     * later field unset.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each clickable view, holding it between the lookup that fills the field and
        // the setOnClickListener call on that same view.
        View view;
        // The description names both the field and the method, so a failed lookup or cast reports
        // which binding broke. findRequiredView throws rather than returning null when source
        // lacks the id.
        view = (View) finder.findRequiredView(source, R.id.iv_exit, "field 'ivExit' and method 'onViewClicked'");
        // castView checks the found view against the field's type, so a layout that uses another
        // widget class for iv_exit fails here instead of at first use.
        target.ivExit = (ImageView) finder.castView(view, R.id.iv_exit, "field 'ivExit'");
        // DebouncingOnClickListener ignores further debounced clicks until a re-enable posted by
        // the first one has run, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is final so the anonymous listener can capture it. The listener holds the
                // fragment for as long as the view keeps the listener.
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
        target.ivSetting = (ImageButton) finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_custom, "field 'ivCustom' and method 'onViewClicked'");
        target.ivCustom = (ImageButton) finder.castView(view, R.id.iv_custom, "field 'ivCustom'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that take no click are found and cast in one expression, with no temporary and no
        // listener.
        target.toolbarLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'"), R.id.toolbar_layout, "field 'toolbarLayout'");
        // user_icon and iv_edit share one case in onViewClicked, and both open UserActivity.
        view = (View) finder.findRequiredView(source, R.id.user_icon, "field 'userIcon' and method 'onViewClicked'");
        target.userIcon = (CircleImageView) finder.castView(view, R.id.user_icon, "field 'userIcon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_login is among the ids that onViewClicked accepts while App.getFirstFlag() is false,
        // which is what lets it start the login redirect.
        view = (View) finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = (TextView) finder.castView(view, R.id.tv_login, "field 'tvLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvName, tvGrowthLeft and tvGrowthValue are shown and filled by refreshUserInfo and
        // hidden by resetUserInfo. They take no clicks.
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvGrowthLeft = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_growth_left, "field 'tvGrowthLeft'"), R.id.tv_growth_left, "field 'tvGrowthLeft'");
        target.tvGrowthValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_growth_value, "field 'tvGrowthValue'"), R.id.tv_growth_value, "field 'tvGrowthValue'");
        // iv_edit is bound as a RelativeLayout, so the click listener sits on that layout rather
        // than on an image view.
        view = (View) finder.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
        target.ivEdit = (RelativeLayout) finder.castView(view, R.id.iv_edit, "field 'ivEdit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivLevelIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_level_icon, "field 'ivLevelIcon'"), R.id.iv_level_icon, "field 'ivLevelIcon'");
        target.tvLevel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'"), R.id.tv_level, "field 'tvLevel'");
        // kCoinNum, kIntNum and couponNum show "-" after resetUserInfo. They get numbers from
        // refreshUserInfo, onLevelUpdate, updateQxzCoin and loadCouponPrice.
        target.kCoinNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.k_coin_num, "field 'kCoinNum'"), R.id.k_coin_num, "field 'kCoinNum'");
        target.kIntNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.k_int_num, "field 'kIntNum'"), R.id.k_int_num, "field 'kIntNum'");
        target.couponNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.coupon_num, "field 'couponNum'"), R.id.coupon_num, "field 'couponNum'");
        // The same pair of flags, App.getSecondFlag() and App.getFourthFlag(), decides both the
        // tv_warning text in refreshUserInfo and whether its click opens BindActivity or
        // BindQuestionActivity.
        view = (View) finder.findRequiredView(source, R.id.tv_warning, "field 'tvWarning' and method 'onViewClicked'");
        target.tvWarning = (TextView) finder.castView(view, R.id.tv_warning, "field 'tvWarning'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mine_task, mine_exchange, mine_raiders and mine_message are FrameLayout containers, each
        // clickable as a whole.
        view = (View) finder.findRequiredView(source, R.id.mine_task, "field 'mineTask' and method 'onViewClicked'");
        target.mineTask = (FrameLayout) finder.castView(view, R.id.mine_task, "field 'mineTask'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.mine_exchange, "field 'mineExchange' and method 'onViewClicked'");
        target.mineExchange = (FrameLayout) finder.castView(view, R.id.mine_exchange, "field 'mineExchange'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.mine_raiders, "field 'mineRaiders' and method 'onViewClicked'");
        target.mineRaiders = (FrameLayout) finder.castView(view, R.id.mine_raiders, "field 'mineRaiders'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // newGamePoint is the badge that updateNoticeBadge fills from getNotice_no_read(). It
        // needs no listener of its own.
        target.newGamePoint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.new_game_point, "field 'newGamePoint'"), R.id.new_game_point, "field 'newGamePoint'");
        view = (View) finder.findRequiredView(source, R.id.mine_message, "field 'mineMessage' and method 'onViewClicked'");
        target.mineMessage = (FrameLayout) finder.castView(view, R.id.mine_message, "field 'mineMessage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llLevel wraps the level section, which loadPrivileges shows on success and hides on
        // failure.
        target.llLevel = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_level, "field 'llLevel'"), R.id.ll_level, "field 'llLevel'");
        target.tvLevelLeft = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_level_left, "field 'tvLevelLeft'"), R.id.tv_level_left, "field 'tvLevelLeft'");
        target.ivLevelSmall = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_level_small, "field 'ivLevelSmall'"), R.id.iv_level_small, "field 'ivLevelSmall'");
        // tv_level_right is exempt from the login check in onViewClicked and opens a WebActivity
        // page.
        view = (View) finder.findRequiredView(source, R.id.tv_level_right, "field 'tvLevelRight' and method 'onViewClicked'");
        target.tvLevelRight = (TextView) finder.castView(view, R.id.tv_level_right, "field 'tvLevelRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // setupViews links clrvPrivilege to vpPrivilege through setViewPager, so both must be
        // bound before it runs. onCreateView calls ButterKnife.bind first for that reason.
        target.clrvPrivilege = (CustomLevelRightsView) finder.castView((View) finder.findRequiredView(source, R.id.clrv_privilege, "field 'clrvPrivilege'"), R.id.clrv_privilege, "field 'clrvPrivilege'");
        target.vpPrivilege = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_privilege, "field 'vpPrivilege'"), R.id.vp_privilege, "field 'vpPrivilege'");
        // setupViews gives rvTools its four-column grid layout manager and its adapter.
        target.rvTools = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_tools, "field 'rvTools'"), R.id.rv_tools, "field 'rvTools'");
        target.scrollView = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'");
        // iv_share also bypasses the login check. When share data has not loaded yet, its click
        // only starts another load.
        view = (View) finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = (ImageButton) finder.castView(view, R.id.iv_share, "field 'ivShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ivEditIcon is only toggled between visible and gone together with the logged-in header.
        target.ivEditIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_edit_icon, "field 'ivEditIcon'"), R.id.iv_edit_icon, "field 'ivEditIcon'");
        // Each of the four forum entries sends a tracking event with its own label before starting
        // its screen.
        view = (View) finder.findRequiredView(source, R.id.tv_forum_recycling, "field 'tvForumRecycling' and method 'onViewClicked'");
        target.tvForumRecycling = (TextView) finder.castView(view, R.id.tv_forum_recycling, "field 'tvForumRecycling'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_forum_transaction, "field 'tvForumTransaction' and method 'onViewClicked'");
        target.tvForumTransaction = (TextView) finder.castView(view, R.id.tv_forum_transaction, "field 'tvForumTransaction'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_forum_sale, "field 'tvForumSale' and method 'onViewClicked'");
        target.tvForumSale = (TextView) finder.castView(view, R.id.tv_forum_sale, "field 'tvForumSale'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_forum_activity, "field 'tvForumActivity' and method 'onViewClicked'");
        target.tvForumActivity = (TextView) finder.castView(view, R.id.tv_forum_activity, "field 'tvForumActivity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_recharge and ll_k_coin_num, which is bound further down, both lead to
        // RechargeActivity.
        view = (View) finder.findRequiredView(source, R.id.ll_recharge, "field 'llRecharge' and method 'onViewClicked'");
        target.llRecharge = (LinearLayout) finder.castView(view, R.id.ll_recharge, "field 'llRecharge'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvSuperMemberBtn is visible only while the logged-in header is filled.
        view = (View) finder.findRequiredView(source, R.id.tv_super_member_btn, "field 'tvSuperMemberBtn' and method 'onViewClicked'");
        target.tvSuperMemberBtn = (TextView) finder.castView(view, R.id.tv_super_member_btn, "field 'tvSuperMemberBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // userMemberHeadFrame is shown only when App.getUserInfo().getIs_member() parses as true.
        target.userMemberHeadFrame = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.user_member_head_frame, "field 'userMemberHeadFrame'"), R.id.user_member_head_frame, "field 'userMemberHeadFrame'");
        // These last three ids have no field in MineFragment. Only a listener is installed, and
        // the description names just the method.
        view = (View) finder.findRequiredView(source, R.id.ll_k_coin_num, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_k_int_num, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_coupon_num opens CouponListActivity through a plain Intent in onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.ll_coupon_num, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls every field that bind assigned, so the fragment stops referencing the old view tree
     * after onDestroyView. Listeners are not removed and stay on those views.
     */
    @Override
    public void unbind(T target) {
        target.ivExit = null;
        target.ivSetting = null;
        target.ivCustom = null;
        target.toolbarLayout = null;
        target.userIcon = null;
        target.tvLogin = null;
        target.tvName = null;
        target.tvGrowthLeft = null;
        target.tvGrowthValue = null;
        target.ivEdit = null;
        target.ivLevelIcon = null;
        target.tvLevel = null;
        target.kCoinNum = null;
        target.kIntNum = null;
        target.couponNum = null;
        target.tvWarning = null;
        target.mineTask = null;
        target.mineExchange = null;
        target.mineRaiders = null;
        target.newGamePoint = null;
        target.mineMessage = null;
        target.llLevel = null;
        target.tvLevelLeft = null;
        target.ivLevelSmall = null;
        target.tvLevelRight = null;
        target.clrvPrivilege = null;
        target.vpPrivilege = null;
        target.rvTools = null;
        target.scrollView = null;
        target.ivShare = null;
        target.ivEditIcon = null;
        target.tvForumRecycling = null;
        target.tvForumTransaction = null;
        target.tvForumSale = null;
        target.tvForumActivity = null;
        target.llRecharge = null;
        target.tvSuperMemberBtn = null;
        // Once these fields are null, fragment code that runs later must check a field before
        // using it, as updateNoticeBadge and onLevelUpdate do.
        target.userMemberHeadFrame = null;
    }
}
