/*
 * Wires the member screen's widgets into the matching fields of a SuperMemberActivity and sends
 * each clickable one to its single onViewClicked handler. bind looks up each view by resource id
 * in source, casts it to the field's declared type and stores it on target. For clickable ids it
 * also installs a listener that forwards the clicked View, so the handler tells the controls apart
 * by getId. unbind clears the same fields. bind needs the activity's content view to exist
 * already, because every lookup is required.
 */
package com.tortenex.gamecenter.view.super_member;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortenex.gamecenter.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The fields it writes are package-private in the activity, so this binder only compiles inside
 * the activity's package. A subclass target is bound through the same inherited fields.
 */
public class SuperMemberActivity$$ViewBinder<T extends SuperMemberActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup. It only has to hold the latest view long enough to cast it and,
        // for clickable ids, attach a listener.
        View view;
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        // castView checks against the field's own declared type, so changing a field's class in
        // the activity changes what this cast expects.
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
        target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
        // The description names both the field and onViewClicked because this id is also a click
        // target. The text only appears in error messages.
        view = finder.findRequiredView(source, R.id.iv_open_member, "field 'ivOpenMember' and method 'onViewClicked'");
        target.ivOpenMember = finder.castView(view, R.id.iv_open_member, "field 'ivOpenMember'");
        // The listener goes on the same view object that was just stored in ivOpenMember.
        // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself on
        // the main thread, so a fast double tap reaches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view on unchanged. The activity switches on its id, so all
                // fifteen click targets bound here share this one entry point.
                target.onViewClicked(v);
            }
        });
        // tvTime later shows either the expiry date or a non-member message, depending on the
        // loaded status.
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
        target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each membership card is bound as a pair: its check-mark image and its FrameLayout, whose
        // click selects that card in the activity.
        view = finder.findRequiredView(source, R.id.iv_month_checked, "field 'ivMonthChecked'");
        target.ivMonthChecked = finder.castView(view, R.id.iv_month_checked, "field 'ivMonthChecked'");
        // The activity also clicks this card from code after data loads, which only has an effect
        // once this listener is attached.
        view = finder.findRequiredView(source, R.id.fl_month_card, "field 'flMonthCard' and method 'onViewClicked'");
        target.flMonthCard = finder.castView(view, R.id.fl_month_card, "field 'flMonthCard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_season_checked, "field 'ivSeasonChecked'");
        target.ivSeasonChecked = finder.castView(view, R.id.iv_season_checked, "field 'ivSeasonChecked'");
        // The season, half-year and year cards follow the same pair pattern. In the activity they
        // map to product positions 1, 2 and 3, with the month card at 0.
        view = finder.findRequiredView(source, R.id.fl_season_card, "field 'flSeasonCard' and method 'onViewClicked'");
        target.flSeasonCard = finder.castView(view, R.id.fl_season_card, "field 'flSeasonCard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_half_year_checked, "field 'ivHalfYearChecked'");
        target.ivHalfYearChecked = finder.castView(view, R.id.iv_half_year_checked, "field 'ivHalfYearChecked'");
        view = finder.findRequiredView(source, R.id.fl_half_year_card, "field 'flHalfYearCard' and method 'onViewClicked'");
        target.flHalfYearCard = finder.castView(view, R.id.fl_half_year_card, "field 'flHalfYearCard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_year_checked, "field 'ivYearChecked'");
        target.ivYearChecked = finder.castView(view, R.id.iv_year_checked, "field 'ivYearChecked'");
        view = finder.findRequiredView(source, R.id.fl_year_card, "field 'flYearCard' and method 'onViewClicked'");
        target.flYearCard = finder.castView(view, R.id.fl_year_card, "field 'flYearCard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The gift-panel texts from here to tvKDou are refilled from the selected product's gifts
        // each time a card is chosen.
        view = finder.findRequiredView(source, R.id.tv_member_gift, "field 'tvMemberGift'");
        target.tvMemberGift = finder.castView(view, R.id.tv_member_gift, "field 'tvMemberGift'");
        view = finder.findRequiredView(source, R.id.ll_gift, "field 'llGift'");
        target.llGift = finder.castView(view, R.id.ll_gift, "field 'llGift'");
        view = finder.findRequiredView(source, R.id.tv_k_dian, "field 'tvKDian'");
        target.tvKDian = finder.castView(view, R.id.tv_k_dian, "field 'tvKDian'");
        view = finder.findRequiredView(source, R.id.tv_cash_coupon, "field 'tvCashCoupon'");
        target.tvCashCoupon = finder.castView(view, R.id.tv_cash_coupon, "field 'tvCashCoupon'");
        view = finder.findRequiredView(source, R.id.tv_first_charge, "field 'tvFirstCharge'");
        target.tvFirstCharge = finder.castView(view, R.id.tv_first_charge, "field 'tvFirstCharge'");
        view = finder.findRequiredView(source, R.id.tv_k_dou, "field 'tvKDou'");
        target.tvKDou = finder.castView(view, R.id.tv_k_dou, "field 'tvKDou'");
        // Only bound here. The activity attaches its grid layout and adapter afterwards.
        view = finder.findRequiredView(source, R.id.rv_sign_in, "field 'rvSignIn'");
        target.rvSignIn = finder.castView(view, R.id.rv_sign_in, "field 'rvSignIn'");
        // The four share controls starting here all go to onViewClicked. The activity builds their
        // shared link from the current user's uid.
        view = finder.findRequiredView(source, R.id.fl_wechat_btn, "field 'flWechatBtn' and method 'onViewClicked'");
        target.flWechatBtn = finder.castView(view, R.id.fl_wechat_btn, "field 'flWechatBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fl_qq_btn, "field 'flQqBtn' and method 'onViewClicked'");
        target.flQqBtn = finder.castView(view, R.id.fl_qq_btn, "field 'flQqBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fl_circle_btn, "field 'flCircleBtn' and method 'onViewClicked'");
        target.flCircleBtn = finder.castView(view, R.id.fl_circle_btn, "field 'flCircleBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fl_link_btn, "field 'flLinkBtn' and method 'onViewClicked'");
        target.flLinkBtn = finder.castView(view, R.id.fl_link_btn, "field 'flLinkBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvReceive, tvNewAdd and tvMemberDay are plain text that is set from each load result.
        view = finder.findRequiredView(source, R.id.tv_receive, "field 'tvReceive'");
        target.tvReceive = finder.castView(view, R.id.tv_receive, "field 'tvReceive'");
        view = finder.findRequiredView(source, R.id.tv_new_add, "field 'tvNewAdd'");
        target.tvNewAdd = finder.castView(view, R.id.tv_new_add, "field 'tvNewAdd'");
        view = finder.findRequiredView(source, R.id.tv_member_day, "field 'tvMemberDay'");
        target.tvMemberDay = finder.castView(view, R.id.tv_member_day, "field 'tvMemberDay'");
        // rightPicture and rightIcon are not click targets here. The activity hides the first and
        // shows the second during setup.
        view = finder.findRequiredView(source, R.id.right_picture, "field 'rightPicture'");
        target.rightPicture = finder.castView(view, R.id.right_picture, "field 'rightPicture'");
        // tvRecord is clickable. The activity relabels it and uses it to open the rules screen.
        view = finder.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
        target.tvRecord = finder.castView(view, R.id.tv_record, "field 'tvRecord'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.right_icon, "field 'rightIcon'");
        target.rightIcon = finder.castView(view, R.id.right_icon, "field 'rightIcon'");
        view = finder.findRequiredView(source, R.id.tv_card_btn, "field 'tvCardBtn' and method 'onViewClicked'");
        target.tvCardBtn = finder.castView(view, R.id.tv_card_btn, "field 'tvCardBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_sign_in_btn, "field 'tvSignInBtn' and method 'onViewClicked'");
        target.tvSignInBtn = finder.castView(view, R.id.tv_sign_in_btn, "field 'tvSignInBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_share_btn, "field 'tvShareBtn' and method 'onViewClicked'");
        target.tvShareBtn = finder.castView(view, R.id.tv_share_btn, "field 'tvShareBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llParent is the container that the activity hands to its loading and error helper.
        view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
        target.llParent = finder.castView(view, R.id.ll_parent, "field 'llParent'");
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
        target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
        // tvRange is clickable. The activity only acts on the click when the loaded coupon's scope
        // type is above 1.
        view = finder.findRequiredView(source, R.id.tv_range, "field 'tvRange' and method 'onViewClicked'");
        target.tvRange = finder.castView(view, R.id.tv_range, "field 'tvRange'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls the same fields that bind set. The click listeners stay attached to the views, and
     * only the activity's references are dropped.
     */
    @Override
    public void unbind(T target) {
        // Until bind runs again, any activity code that reads these fields sees null.
        target.ivIcon = null;
        target.tvNickname = null;
        target.ivOpenMember = null;
        target.tvTime = null;
        target.tvDetail = null;
        target.ivMonthChecked = null;
        target.flMonthCard = null;
        target.ivSeasonChecked = null;
        target.flSeasonCard = null;
        target.ivHalfYearChecked = null;
        target.flHalfYearCard = null;
        target.ivYearChecked = null;
        target.flYearCard = null;
        target.tvMemberGift = null;
        target.llGift = null;
        target.tvKDian = null;
        target.tvCashCoupon = null;
        target.tvFirstCharge = null;
        target.tvKDou = null;
        target.rvSignIn = null;
        target.flWechatBtn = null;
        target.flQqBtn = null;
        target.flCircleBtn = null;
        target.flLinkBtn = null;
        target.tvReceive = null;
        target.tvNewAdd = null;
        target.tvMemberDay = null;
        target.rightPicture = null;
        target.tvRecord = null;
        target.rightIcon = null;
        target.tvCardBtn = null;
        target.tvSignInBtn = null;
        target.tvShareBtn = null;
        target.llParent = null;
        target.tvTips = null;
        target.tvRange = null;
    }
}
