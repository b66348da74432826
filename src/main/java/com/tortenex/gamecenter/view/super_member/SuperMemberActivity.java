/*
 * Shows the member screen: avatar and name, membership status, four selectable membership cards
 * with a gift panel, a sign-in reward grid, invite counters and share actions. initData binds the
 * views, covers llParent with a loading state and calls loadData, which fetches a SuperMemberBean
 * and fills the screen. loadData stores products before the default card is selected, because each
 * card click reads a fixed product index. Every tap arrives in onViewClicked and is dispatched by
 * view id. Screens started with request code 6142 trigger a reload when they return RESULT_OK, and
 * a claimed sign-in reward reloads too.
 */
package com.tortenex.gamecenter.view.super_member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.SuperMemberBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.ShareManager;
import com.tortenex.gamecenter.utils.ClipboardUtils;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.coupon.CouponScopeActivity;
import com.tortenex.gamecenter.view.level.TaskActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * getLayoutId supplies the layout that initData binds against, so that layout must already be
 * inflated when initData runs.
 */
public class SuperMemberActivity extends CommonToolbarActivity {
    @Bind(R.id.iv_icon)
    CircleImageView ivIcon;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.iv_open_member)
    ImageView ivOpenMember;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_detail)
    TextView tvDetail;
    @Bind(R.id.iv_month_checked)
    ImageView ivMonthChecked;
    @Bind(R.id.fl_month_card)
    FrameLayout flMonthCard;
    @Bind(R.id.iv_season_checked)
    ImageView ivSeasonChecked;
    @Bind(R.id.fl_season_card)
    FrameLayout flSeasonCard;
    @Bind(R.id.iv_half_year_checked)
    ImageView ivHalfYearChecked;
    @Bind(R.id.fl_half_year_card)
    FrameLayout flHalfYearCard;
    @Bind(R.id.iv_year_checked)
    ImageView ivYearChecked;
    @Bind(R.id.fl_year_card)
    FrameLayout flYearCard;
    @Bind(R.id.tv_member_gift)
    TextView tvMemberGift;
    @Bind(R.id.ll_gift)
    LinearLayout llGift;
    @Bind(R.id.tv_k_dian)
    TextView tvKDian;
    @Bind(R.id.tv_cash_coupon)
    TextView tvCashCoupon;
    @Bind(R.id.tv_first_charge)
    TextView tvFirstCharge;
    @Bind(R.id.tv_k_dou)
    TextView tvKDou;
    @Bind(R.id.rv_sign_in)
    RecyclerView rvSignIn;
    @Bind(R.id.fl_wechat_btn)
    FrameLayout flWechatBtn;
    @Bind(R.id.fl_qq_btn)
    FrameLayout flQqBtn;
    @Bind(R.id.fl_circle_btn)
    FrameLayout flCircleBtn;
    @Bind(R.id.fl_link_btn)
    FrameLayout flLinkBtn;
    @Bind(R.id.tv_receive)
    TextView tvReceive;
    @Bind(R.id.tv_new_add)
    TextView tvNewAdd;
    @Bind(R.id.tv_member_day)
    TextView tvMemberDay;
    @Bind(R.id.right_picture)
    ImageView rightPicture;
    @Bind(R.id.tv_record)
    TextView tvRecord;
    @Bind(R.id.right_icon)
    FrameLayout rightIcon;
    @Bind(R.id.tv_card_btn)
    TextView tvCardBtn;
    @Bind(R.id.tv_sign_in_btn)
    TextView tvSignInBtn;
    @Bind(R.id.tv_share_btn)
    TextView tvShareBtn;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;
    /**
     * Indexed by position: 0 to 3 for the month, season, half-year and year cards. It is replaced
     * as a whole on each successful load.
     */
    private List<SuperMemberBean.ProductsBean> products = new ArrayList<>();
    private MemberAdapter memberAdapter;
    /**
     * Selected card position, 0 to 3, matching the products index. The card and sign-in buttons
     * pass it to the recharge screen. Every load resets it to 0, because the month card is clicked
     * from code.
     */
    private int cardType = 0;
    /**
     * isSvip, todaySigned and expiredAt are copied from the last successful load for the click
     * handler. Before that load finishes they hold false, false and null.
     */
    private boolean isSvip;
    private boolean todaySigned;
    private String expiredAt;
    /**
     * Switches llParent between a loading state, hidden, and an error state with a retry tap.
     */
    private LoadPageHelper loadingHolder;
    @Bind(R.id.tv_tips)
    TextView tvTips;
    /**
     * Coupon from the last load. The tv_range click reads its id and scope type.
     */
    private SuperMemberBean.CouponExampleBean couponExample;
    @Bind(R.id.tv_range)
    TextView tvRange;

    /**
     * Plain explicit intent with no extras. The screen reads the user from App itself.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, SuperMemberActivity.class);
    }

    @Override
    protected void initData() {
        // Must come before every use of the bound fields below.
        ButterKnife.bind(this);
        // The loading state stays until loadData's callback hides it or swaps in the error view.
        loadingHolder = new LoadPageHelper(llParent);
        loadingHolder.showLoading();
        memberAdapter = new MemberAdapter(this);
        // Avatar and name come from locally held user info rather than the response, so they show
        // while the request is still running.
        GlideImageLoader.loadImage(this, ivIcon, App.getUserInfo().getAvatar());
        tvNickname.setText(App.getUserInfo().getUsername());
        rightIcon.setVisibility(View.VISIBLE);
        rightPicture.setVisibility(View.GONE);
        tvRecord.setVisibility(View.VISIBLE);
        tvRecord.setText("规则说明");
        // The month card starts on top, matching the selection made once data arrives.
        flMonthCard.bringToFront();
        // Sign-in gifts are laid out five per row.
        rvSignIn.setLayoutManager(new GridLayoutManager(this, 5));
        rvSignIn.setAdapter(memberAdapter);
        // setFlags replaces the whole flag set with underline alone, which is why anti-aliasing is
        // switched back on in the next line.
        tvRange.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvRange.getPaint().setAntiAlias(true);
        loadData();
    }


    /**
     * Fills the gift panel. The first-charge line joins its name and count with an asterisk; for
     * example, name "A" and count 3 give "A*3".
     */
    private void setProductInfo(String memberGift, String kDian, String cashCoupon, String firstChargeName, String kDou, String firstChargeNum) {
        tvMemberGift.setText(memberGift);
        tvKDian.setText(kDian);
        tvCashCoupon.setText(cashCoupon);
        tvFirstCharge.setText(firstChargeName + "*" + firstChargeNum);
        tvKDou.setText(kDou);
    }

    /**
     * Members get a text label on the gradient background. Non-members get an image background
     * with the text cleared.
     */
    private void setCardButton(boolean svip) {
        if (svip) {
            tvCardBtn.setBackgroundResource(R.drawable.bg_626262_343434_12_gradient);
            tvCardBtn.setText("续费会员");
        } else {
            tvCardBtn.setBackgroundResource(R.drawable.open_super_member);
            tvCardBtn.setText("");
        }
    }

    /**
     * For members, the gradient and label are set first and then overridden when today's reward is
     * already taken, which also disables the button. No branch here re-enables it, so it stays
     * disabled for the rest of this activity instance.
     */
    private void setSignInButton(boolean svip, boolean todaySigned) {
        if (svip) {
            tvSignInBtn.setBackgroundResource(R.drawable.bg_626262_343434_12_gradient);
            tvSignInBtn.setText("领取奖励");
            if (todaySigned) {
                tvSignInBtn.setBackgroundResource(R.drawable.have_received_member_reward);
                tvSignInBtn.setText("");
                tvSignInBtn.setEnabled(false);
            }
        } else {
            tvSignInBtn.setBackgroundResource(R.drawable.open_super_member);
            tvSignInBtn.setText("");
        }
    }

    /**
     * Called from initData, from the error retry, after a claimed reward and after a successful
     * recharge return. Each success redraws the whole screen from the fresh bean.
     */
    private void loadData() {
        NetService.getInstance(this).getSuperMember(new ResponseCallBack<SuperMemberBean>() {
            @Override
            public void onSuccess(int code, SuperMemberBean bean) {
                // Hides the loading state before filling the views, so content appears while the
                // rest of this method runs.
                loadingHolder.hide();
                couponExample = bean.getCoupon_example();
                // products must be assigned before the month card is clicked just below, because
                // that branch reads products.get(0) and its gifts 0 to 3.
                products = bean.getProducts();
                // select the month card by default
                flMonthCard.performClick();
                // These flags are stored for onViewClicked. The buttons below are drawn straight
                // from the bean.
                isSvip = bean.isIs_SVIP();
                todaySigned = bean.isToday_signed();
                expiredAt = bean.getExpired_at();
                setCardButton(bean.isIs_SVIP());
                setSignInButton(bean.isIs_SVIP(), bean.isToday_signed());
                // The sign-in gift list goes to the grid's adapter.
                memberAdapter.setData(bean.getSign_gifts());
                // The status line and the open-member image both switch on the same SVIP flag.
                if (bean.isIs_SVIP()) {
                    tvTime.setText("会员有效期至：" + bean.getExpired_at());
                    ivOpenMember.setBackgroundResource(R.drawable.renewal_member);
                } else {
                    tvTime.setText("当前未开通会员");
                    ivOpenMember.setBackgroundResource(R.drawable.open_member);
                }

                // Invite counters. tvMemberDay joins the new-invite count and the reward days; for
                // example, 3 and 7 give "3X7天".
                tvReceive.setText(bean.getGet_invite_reward_number());
                tvNewAdd.setText(bean.getNew_invite_number());
                tvMemberDay.setText(bean.getNew_invite_number() + "X" + bean.getInvite_reward_days() + "天");
            }

            @Override
            public void onFailure(int code, String message, Throwable e) {
                // Shows the server message, then replaces the content with an error view. Tapping
                // it shows loading again and repeats the whole request.
                ToastUtils.showToast(SuperMemberActivity.this, message);
                loadingHolder.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadingHolder.showLoading();
                        loadData();
                    }
                });
            }

            @Override
            public boolean isAlive() {
                // Reports the isActive flag, inherited from the base class, to the request
                // callback.
                return isActive;
            }
        });
    }

    /**
     * Claims today's member reward. On success it reloads everything, so todaySigned and the
     * button state come from the server, and then shows a toast. On failure it only shows a toast.
     */
    private void receiveSignInReward() {
        NetService.getInstance(this).getMemberDailyReward(new ResponseCallBack() {
            @Override
            public void onSuccess(int code, Object data) {
                loadData();
                ToastUtils.showToast(SuperMemberActivity.this, "领取成功");
            }

            @Override
            public void onFailure(int code, String message, Throwable e) {
                ToastUtils.showToast(SuperMemberActivity.this, message);
            }

            @Override
            public boolean isAlive() {
                return isActive;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_super_member;
    }

    /**
     * Empty: all setup happens in initData.
     */
    @Override
    protected void initVariables() {
    }

    /**
     * Every bound click target ends up here. An id not matched in the switch passes through with
     * no effect.
     */
    @OnClick({R.id.fl_qq_btn, R.id.iv_open_member, R.id.tv_detail, R.id.fl_wechat_btn, R.id.fl_month_card, R.id.fl_season_card, R.id.fl_half_year_card, R.id.fl_year_card, R.id.tv_card_btn, R.id.tv_sign_in_btn, R.id.fl_circle_btn, R.id.fl_link_btn, R.id.tv_record, R.id.tv_share_btn, R.id.tv_range})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_range:
                // Scope types 0 and 1 do nothing, and anything above 1 opens this coupon's scope
                // list. It reads couponExample, so it relies on a completed load.
                if (couponExample.getScope_type() > 1) {
                    startActivity(CouponScopeActivity.newIntent(this, couponExample.getId(), couponExample.getScope_type()));
                }
                break;
            case R.id.tv_share_btn:
                startActivity(TaskActivity.createIntentWithIndex(this, 1));
                break;
            case R.id.tv_sign_in_btn:
                // Non-members go to recharge with the selected card. Members claim the reward only
                // if they have not signed in today; otherwise nothing happens.
                if (!isSvip) {
                    startActivityForResult(MemberRechargeActivity.newIntent(this, cardType), 6142);
                } else {
                    if (!todaySigned) {
                        receiveSignInReward();
                    }
                }
                break;
            case R.id.tv_record:
                startActivity(MemberRuleActivity.createIntent(this));
                break;
            case R.id.tv_card_btn:
                // Uses the same request code as the other recharge entries, so a RESULT_OK return
                // reloads the screen.
                startActivityForResult(MemberRechargeActivity.newIntent(this, cardType), 6142);
                break;
            case R.id.fl_year_card:
                // Each card case sets cardType to its products index. It brings the gift panel
                // forward and then the card, so the card ends up on top, shows only its own check
                // mark and fills the panel from that product. Gifts are read by fixed position: 0
                // for kDian, 1 for the cash coupon, 2 for kDou, and 3 for the first-charge name
                // and count. Each product therefore needs at least four gifts.
                cardType = 3;
                llGift.bringToFront();
                flYearCard.bringToFront();
                ivMonthChecked.setVisibility(View.GONE);
                ivSeasonChecked.setVisibility(View.GONE);
                ivHalfYearChecked.setVisibility(View.GONE);
                ivYearChecked.setVisibility(View.VISIBLE);
                setProductInfo(products.get(3).getProduct_name(), products.get(3).getGifts().get(0).getGift_name(), products.get(3).getGifts().get(1).getGift_name(), products.get(3).getGifts().get(3).getGift_name(), products.get(3).getGifts().get(2).getGift_name(), products.get(3).getGifts().get(3).getNum());
                break;
            case R.id.fl_half_year_card:
                cardType = 2;
                llGift.bringToFront();
                flHalfYearCard.bringToFront();
                ivMonthChecked.setVisibility(View.GONE);
                ivSeasonChecked.setVisibility(View.GONE);
                ivHalfYearChecked.setVisibility(View.VISIBLE);
                ivYearChecked.setVisibility(View.GONE);
                setProductInfo(products.get(2).getProduct_name(), products.get(2).getGifts().get(0).getGift_name(), products.get(2).getGifts().get(1).getGift_name(), products.get(2).getGifts().get(3).getGift_name(), products.get(2).getGifts().get(2).getGift_name(), products.get(2).getGifts().get(3).getNum());
                break;
            case R.id.fl_season_card:
                cardType = 1;
                llGift.bringToFront();
                flSeasonCard.bringToFront();
                ivMonthChecked.setVisibility(View.GONE);
                ivSeasonChecked.setVisibility(View.VISIBLE);
                ivHalfYearChecked.setVisibility(View.GONE);
                ivYearChecked.setVisibility(View.GONE);
                setProductInfo(products.get(1).getProduct_name(), products.get(1).getGifts().get(0).getGift_name(), products.get(1).getGifts().get(1).getGift_name(), products.get(1).getGifts().get(3).getGift_name(), products.get(1).getGifts().get(2).getGift_name(), products.get(1).getGifts().get(3).getNum());
                break;
            case R.id.fl_month_card:
                cardType = 0;
                llGift.bringToFront();
                flMonthCard.bringToFront();
                ivMonthChecked.setVisibility(View.VISIBLE);
                ivSeasonChecked.setVisibility(View.GONE);
                ivHalfYearChecked.setVisibility(View.GONE);
                ivYearChecked.setVisibility(View.GONE);
                setProductInfo(products.get(0).getProduct_name(), products.get(0).getGifts().get(0).getGift_name(), products.get(0).getGifts().get(1).getGift_name(), products.get(0).getGifts().get(3).getGift_name(), products.get(0).getGifts().get(2).getGift_name(), products.get(0).getGifts().get(3).getNum());
                break;
            case R.id.iv_open_member:
                // Always opens recharge on card 0, whichever card is selected.
                startActivityForResult(MemberRechargeActivity.newIntent(this, 0), 6142);
                break;
            case R.id.tv_detail:
                // Passes the expiry from the last load, which is null until a load succeeds.
                startActivity(MemberDetailActivity.createIntent(this, expiredAt));
                break;
            case R.id.fl_wechat_btn:
                // The share cases send the same title, text and image with a link built from the
                // current user's uid. The link button copies that same link to the clipboard
                // instead of sharing it.
                ShareManager.getInstance().shareToWeChatSession(this, "您的好友邀您注册乐游", "手游充值3折起，游戏首充免费送", "https://cdn.example/img/other/logo.png", "http://share.example/share/share.html?id=" + App.getUserInfo().getUid());
                break;
            case R.id.fl_circle_btn:
                ShareManager.getInstance().shareToWeChatTimeline(this, "您的好友邀您注册乐游", "手游充值3折起，游戏首充免费送", "https://cdn.example/img/other/logo.png", "http://share.example/share/share.html?id=" + App.getUserInfo().getUid());
                break;
            case R.id.fl_link_btn:
                ClipboardUtils.copyText("http://share.example/share/share.html?id=" + App.getUserInfo().getUid(), this);
                ToastUtils.showToast(this, "您的专属邀请链接已复制到剪切板");
                break;
            case R.id.fl_qq_btn:
                ShareManager.getInstance().shareToQQ(SuperMemberActivity.this, "您的好友邀您注册乐游", "手游充值3折起，游戏首充免费送", "https://cdn.example/img/other/logo.png", "http://share.example/share/share.html?id=" + App.getUserInfo().getUid());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // reload after returning from the recharge screen
        if (requestCode == 6142 && resultCode == Activity.RESULT_OK) {
            // Cancelled recharges leave the screen as it is. A reload also resets the selection to
            // the month card, because loadData clicks it.
            loadData();
        }
    }
}
