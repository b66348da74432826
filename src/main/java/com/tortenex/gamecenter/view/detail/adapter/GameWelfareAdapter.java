/*
 * Shows a game's welfare entries as a list with three row kinds: privilege, gift and subscribe,
 * each picked from the entry's welfare_type. getItemViewType maps the type to a view-type code,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder hands the entry
 * at that position to that holder's bind method. The list, listener and game identifiers given to
 * the constructor are kept for the adapter's life and shared by all rows. Privilege rows pass the
 * identifiers on when they route, while gift rows report taps on their state label through the
 * listener and open a gift detail screen on row taps.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.WelfareListBean;
import com.tortenex.gamecenter.utils.OptionLookupTable;
import com.tortenex.gamecenter.view.gift.GameGiftDetailActivity;
import com.tortenex.gamecenter.view.login.LoginManager;

import java.util.ArrayList;
import java.util.List;

public class GameWelfareAdapter extends RecyclerView.Adapter {
    private Context context;
    private OnGiftClickListener clickListener;
    /**
     * Starts as an empty list, but the constructor replaces it with the caller's list by
     * reference, so later changes the caller makes to that list appear here once the adapter is
     * notified.
     */
    private List<WelfareListBean.WelfareBean> welfareBeans = new ArrayList<>();
    /**
     * These four values are only passed through to privilege rows as routing extras, and the
     * adapter never reads them itself.
     */
    private String appId;
    private String gameId;
    private String gameName;
    private String packageName;

    /**
     * Every argument is stored as given and none is checked, so a null list fails later in
     * getItemCount, and a null listener fails on the first tap on a gift state label.
     */
    public GameWelfareAdapter(Context context
            , List<WelfareListBean.WelfareBean> welfareBeans
            , OnGiftClickListener clickListener
            , String appId
            , String gameId
            , String gameName
            , String packageName) {
        this.context = context;
        this.welfareBeans = welfareBeans;
        this.clickListener = clickListener;
        this.appId = appId;
        this.gameId = gameId;
        this.gameName = gameName;
        this.packageName = packageName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The codes come from getItemViewType: 0 gives a privilege row, 2 gives a subscribe row,
        // and any other code, in practice 1, falls through to a gift row. Each inflate passes the
        // parent for layout params but does not attach, since RecyclerView adds the view itself.
        if (viewType == 0) {
            View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_welfare_privilege, parent, false);
            return new PrivilegeHolder(itemView);
        } else if (viewType == 2) {
            View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_welfare_subscribe, parent, false);
            return new SubscribeHolder(itemView);
        }
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_welfare_gift, parent, false);
        return new GiftHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch follows the holder's class rather than the view-type code, so it stays in step
        // with what onCreateViewHolder built. Gift rows also get the position, which their
        // state-label listener keeps until the row is bound again.
        if (holder instanceof PrivilegeHolder) {
            ((PrivilegeHolder) holder).bindPrivilege(this.welfareBeans.get(position), this.appId, this.gameId, this.gameName, this.packageName);
        } else if (holder instanceof SubscribeHolder) {
            ((SubscribeHolder) holder).bindSubscribe(this.welfareBeans.get(position));
        } else if (holder instanceof GiftHolder) {
            ((GiftHolder) holder).bindGift(this.welfareBeans.get(position), position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Worked mapping: welfare_type 1 and 3 both give 0 (a privilege row, told apart later by
        // background), 2 gives 1 (a gift row), and any other value, for example 0 or 4, gives 2 (a
        // subscribe row). The entry is fetched again for each comparison.
        if (this.welfareBeans.get(position).getWelfare_type() == 1) {
            return 0;
        } else if (this.welfareBeans.get(position).getWelfare_type() == 2) {
            return 1;
        } else if (this.welfareBeans.get(position).getWelfare_type() == 3) {
            return 0;
        } else {
            return 2;
        }
    }

    @Override
    public int getItemCount() {
        return this.welfareBeans.size();
    }

    /**
     * Static because it needs nothing from the adapter, which passes the game identifiers in as
     * arguments to bindPrivilege.
     */
    static class PrivilegeHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_privilege_icon)
        ImageView ivPrivilegeIcon;
        @Bind(R.id.tv_privilege_content)
        TextView tvPrivilegeContent;
        @Bind(R.id.iv_jump_icon)
        ImageView ivJumpIcon;
        @Bind(R.id.bt_gift_receive)
        TextView btGiftReceive;
        @Bind(R.id.rl_privilege_parent)
        RelativeLayout rlPrivilegeParent;
        /**
         * Created once per holder and reused across binds to start the login redirect.
         */
        private LoginManager loginPrompter;

        public PrivilegeHolder(View itemView) {
            super(itemView);
            // Binding must come before any bind call, because the annotated view fields stay null
            // until then.
            ButterKnife.bind(this, itemView);
            loginPrompter = new LoginManager();
        }

        public void bindPrivilege(final WelfareListBean.WelfareBean bean
                , final String appId
                , final String gameId
                , final String gameName
                , final String packageName) {
            // Every value this row shows or routes with comes from bean.getPrivilege(), so an
            // entry routed here must carry a privilege object or this chain throws.
            Glide.with(itemView.getContext())
                    .load(bean.getPrivilege().getPrivilege_icon())
                    .into(ivPrivilegeIcon);
            tvPrivilegeContent.setText(bean.getPrivilege().getPrivilege_name());
            // Both branches set the background, so a recycled row never keeps the previous entry's
            // color. Type 3 gets violet, and anything else, in practice type 1, gets orange.
            if (bean.getWelfare_type() == 3) {
                rlPrivilegeParent.setBackgroundResource(R.drawable.bg_violet_privilege);
            } else {
                rlPrivilegeParent.setBackgroundResource(R.drawable.bg_orange_privilege);
            }
            // A new listener replaces the old one on each bind, so the captured bean and
            // identifiers always belong to the entry currently shown.
            rlPrivilegeParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When App.getFirstFlag() is false, the tap only starts the login redirect and
                    // routes nowhere. The cast requires the row's context to be an Activity,
                    // otherwise it throws ClassCastException.
                    if (!App.getFirstFlag()) {
                        loginPrompter.redirectToLogin((Activity) itemView.getContext());
                    } else {
                        // The privilege path is parsed as a URI and ARouter resolves the target
                        // from it. The chained extras carry the game identifiers along with the
                        // privilege's task id, explanation and title, and nothing opens until
                        // navigation() ends the chain.
                        Uri uri = Uri.parse(bean.getPrivilege().getPrivilege_path());
                        Postcard postcard = ARouter.getInstance().build(uri);
                        postcard.withString("app_id", appId)
                                .withString("TAG_TASK_ID", bean.getPrivilege().getTask_id())
                                .withString("game_id", gameId)
                                .withString("game_name", gameName)
                                .withString("pkg", packageName)
                                .withString("privilege_explain", bean.getPrivilege().getPrivilege_explain())
                                .withString("privilege_title", bean.getPrivilege().getPrivilege_title())
                                .navigation();
                    }
                }
            });
        }
    }

    /**
     * Static like PrivilegeHolder. Everything it shows comes from bean.getSubscribe_reward(),
     * which must be non-null for any entry routed here.
     */
    static class SubscribeHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_subscribe_icon)
        ImageView ivSubscribeIcon;
        @Bind(R.id.tv_subscribe_state)
        TextView tvSubscribeState;
        @Bind(R.id.tv_subscribe_describe)
        TextView tvSubscribeDescribe;
        @Bind(R.id.tv_subscribe_content)
        TextView tvSubscribeContent;
        @Bind(R.id.tv_subscribe_type)
        TextView tvSubscribeType;
        @Bind(R.id.rv_subscribe_details)
        RecyclerView rvSubscribeDetails;
        @Bind(R.id.rl_subscribe_parent)
        RelativeLayout rlSubscribeParent;
        @Bind(R.id.ll_gift_parent)
        LinearLayout llGiftParent;
        /**
         * Replaced with a fresh adapter on every bind that has gift entries. After a bind with an
         * empty list, the old adapter stays set but sits inside the hidden container.
         */
        private SubscribeDetailsAdapter subscribeDetailsAdapter;

        public SubscribeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindSubscribe(WelfareListBean.WelfareBean bean) {
            // A null or empty grab list hides the whole gift container. Otherwise the nested grid
            // shows the entries four to a row, so 6 entries fill a row of 4 and a row of 2.
            if (bean.getSubscribe_reward().getGrab() == null || bean.getSubscribe_reward().getGrab().isEmpty()) {
                llGiftParent.setVisibility(View.GONE);
            } else {
                llGiftParent.setVisibility(View.VISIBLE);
                subscribeDetailsAdapter = new SubscribeDetailsAdapter(itemView.getContext()
                        , bean.getSubscribe_reward().getGrab());
                rvSubscribeDetails.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
                rvSubscribeDetails.setAdapter(subscribeDetailsAdapter);
            }
            // The background, state label, its white color and the type label are the same fixed
            // values on every bind, so no subscribe entry can change them.
            rlSubscribeParent.setBackgroundResource(R.drawable.bg_lightblue_privilege);
            tvSubscribeState.setText("预约获得");
            tvSubscribeState.setTextColor(Color.parseColor("#ffffff"));
            // Both optional texts follow one rule: null or an empty string hides the view, and
            // anything else shows it. Each branch sets visibility, so recycled rows reset, and a
            // coupon_price of 10 is inserted into the fixed sentence just before its currency
            // unit.
            if (bean.getSubscribe_reward().getCoupon_list() != null && !bean.getSubscribe_reward().getCoupon_list().equals("")) {
                tvSubscribeContent.setText(bean.getSubscribe_reward().getCoupon_list());
                tvSubscribeContent.setVisibility(View.VISIBLE);
            } else {
                tvSubscribeContent.setVisibility(View.GONE);
            }
            if (bean.getSubscribe_reward().getCoupon_price() != null && !bean.getSubscribe_reward().getCoupon_price().equals("")) {
                tvSubscribeDescribe.setText("免费预约满减券（价值" + bean.getSubscribe_reward().getCoupon_price() + "元）");
                tvSubscribeDescribe.setVisibility(View.VISIBLE);
            } else {
                tvSubscribeDescribe.setVisibility(View.GONE);
            }
            tvSubscribeType.setText("预约礼包");
        }
    }

    /**
     * Not static, because its listeners read the adapter's clickListener and context, so each
     * holder keeps a reference to its adapter.
     */
    class GiftHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_gift_icon)
        ImageView ivGiftIcon;
        @Bind(R.id.tv_gift_title)
        TextView tvGiftTitle;
        @Bind(R.id.tv_gift_state)
        TextView tvGiftState;
        @Bind(R.id.tv_gift_content)
        TextView tvGiftContent;
        @Bind(R.id.tv_gift_condition)
        TextView tvGiftCondition;
        @Bind(R.id.rl_gift_parent)
        RelativeLayout rlGiftParent;

        public GiftHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reads everything from bean.getGrab(), so entries with welfare_type 2, which are routed
         * here, must carry a grab object.
         */
        public void bindGift(final WelfareListBean.WelfareBean bean, final int position) {
            Glide.with(itemView.getContext())
                    .load(bean.getGrab().getIcon())
                    .into(ivGiftIcon);
            tvGiftTitle.setText(bean.getGrab().getGrab_name());
            tvGiftContent.setText(bean.getGrab().getGrab_info());
            // Worked cases: need_level 2 with need_coin 50 gives the label for level 2 followed by
            // the 50-coin cost; level 0 with 50 coins drops the label; a level with 0 coins keeps
            // only the label. Level and coins both 0, or either negative, leave the text empty.
            String condition = "";
            if (bean.getGrab().getNeed_level() > 0 && bean.getGrab().getNeed_coin() > 0) {
                condition = "(" + OptionLookupTable.getLabel(bean.getGrab().getNeed_level()) + "消耗" + bean.getGrab().getNeed_coin() + "k豆可领)";
            } else if (bean.getGrab().getNeed_level() == 0 && bean.getGrab().getNeed_coin() > 0) {
                condition = "(消耗" + bean.getGrab().getNeed_coin() + "k豆可领)";
            } else if (bean.getGrab().getNeed_level() > 0 && bean.getGrab().getNeed_coin() == 0) {
                condition = "(" + OptionLookupTable.getLabel(bean.getGrab().getNeed_level()) + "可领)";
            } else if (bean.getGrab().getNeed_level() > 0 && bean.getGrab().getNeed_coin() > 0) {
                condition = "";
            }
            // Visibility depends on need_coin alone: 0 hides the line whatever the level, and any
            // other value shows it.
            if (bean.getGrab().getNeed_coin() == 0) {
                tvGiftCondition.setVisibility(View.GONE);
            } else {
                tvGiftCondition.setVisibility(View.VISIBLE);
            }
            tvGiftCondition.setText(condition);
            // Statuses 1 to 5 map to the labels. 3 and 5 set white text on the gray background,
            // and any other status leaves the label as the view last had it.
            switch (bean.getGrab().getStatus()) {
                case 1:
                    tvGiftState.setText("查看");
                    tvGiftState.setTextColor(Color.parseColor("#e07575"));
                    tvGiftState.setBackgroundResource(R.drawable.bg_white_privilege);
                    break;
                case 2:
                    tvGiftState.setText("领取");
                    tvGiftState.setTextColor(Color.parseColor("#e07575"));
                    tvGiftState.setBackgroundResource(R.drawable.bg_white_privilege);
                    break;
                case 3:
                    tvGiftState.setText("领完");
                    tvGiftState.setTextColor(Color.parseColor("#ffffff"));
                    tvGiftState.setBackgroundResource(R.drawable.bg_game_gift_detail_gray);
                    break;
                case 4:
                    tvGiftState.setText("淘号");
                    tvGiftState.setTextColor(Color.parseColor("#e07575"));
                    tvGiftState.setBackgroundResource(R.drawable.bg_white_privilege);
                    break;
                case 5:
                    tvGiftState.setText("未达标");
                    tvGiftState.setTextColor(Color.parseColor("#ffffff"));
                    tvGiftState.setBackgroundResource(R.drawable.bg_game_gift_detail_gray);
                    break;
            }
            // The position was captured at bind time, and the listener receives only that
            // position, not the entry.
            tvGiftState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onGiftClick(position);
                }
            });
            // A tap anywhere else on the row opens the gift detail screen for this grab id, using
            // the adapter's context to start it.
            rlGiftParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(GameGiftDetailActivity.newIntent(context, bean.getGrab().getGrab_id(),false));
                }
            });
        }
    }

    /**
     * Implemented by the adapter's owner and passed to the constructor. It receives only the
     * adapter position, so it has to resolve the entry from the same list it gave the adapter.
     */
    public interface OnGiftClickListener {
        void onGiftClick(int position);
    }
}
