/*
 * Shows one header row of game details followed by one row per coupon: position 0 maps to the game
 * info and position n maps to coupon n-1. setData replaces the content and triggers a redraw.
 * getView inflates a row or reuses a recycled one through a holder kept in the view's tag, then
 * fills that holder for the row's type. The listener given at construction receives a coupon when
 * its buy button is clicked, and only coupons whose remaining percent is not zero get a click
 * handler. The context is taken from the parent on every getView call and must be a
 * BaseDownloadActivity.
 */
package com.tortenex.gamecenter.view.coupon_store.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.CouponListBean;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class CouponListAdapter extends BaseAdapter {

    /**
     * When true, the header shows a bundled generic image instead of loading the game's icon. It
     * is read only in getView and the setter does not notify, so a change appears at the next
     * redraw.
     */
    private boolean showCommonIcon = false;
    /**
     * The adapter owns this list and setData refills it, so later changes to the caller's list do
     * not show here.
     */
    private List<CouponListBean.CouponArrBean> coupons = new ArrayList<>();
    /**
     * Starts as an empty bean so that position 0 has an object before setData is first called.
     */
    private CouponListBean.GameInfoBean gameInfo = new CouponListBean.GameInfoBean();
    /**
     * Overwritten from the parent on every getView call; it is used for image loading and for the
     * activity cast.
     */
    private Context context;

    /**
     * Receives the coupon when an in-stock row's buy button is clicked. It is never null-checked,
     * so a null listener fails only when a button is clicked.
     */
    private final OnBuyClickListener listener;

    public CouponListAdapter(OnBuyClickListener listener) {
        this.listener = listener;
    }


    public void setShowCommonIcon(boolean showCommonIcon) {
        this.showCommonIcon = showCommonIcon;
    }

    /**
     * The coupons are copied into this adapter's own list, which is emptied first. The given list
     * must not be null.
     */
    public void setData(CouponListBean.GameInfoBean gameInfo,
                        List<CouponListBean.CouponArrBean> coupons) {
        // Stored as given, with no null check; a null gameInfo makes binding the header row fail.
        this.gameInfo = gameInfo;
        this.coupons.clear();
        this.coupons.addAll(coupons);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Adds one row for the header: 3 coupons give a count of 4, and an empty list still shows
        // the header.
        return coupons.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        if (position == 0) {
            return gameInfo;
        } else {
            // Shifts by one for the header, so position 1 reads coupon index 0.
            return coupons.get(position - 1);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The header is type 0 and coupon rows are type 1; both values must stay below
        // getViewTypeCount().
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        // Two types make the ListView hand back a recycled convertView only of the same type,
        // which keeps the holder casts from the tag valid.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        context = parent.getContext();
        int type = getItemViewType(position);
        HeaderHolder headerHolder = null;
        ContentHolder contentHolder = null;
        View currentView = convertView;
        // A new row inflates the layout for its type, looks up its child views once and keeps them
        // in a holder set as the view's tag.
        if (convertView == null) {
            switch (type) {
                case 0:
                    headerHolder = new HeaderHolder();
                    currentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_list_head, null);
                    headerHolder.gameIcon = (ImageView) currentView.findViewById(R.id.game_info_img);
                    headerHolder.gameName = (TextView) currentView.findViewById(R.id.game_info_name);
                    headerHolder.couponNum = (TextView) currentView.findViewById(R.id.game_info_coupon_num);
                    headerHolder.activeTime = (TextView) currentView.findViewById(R.id.active_time);
                    headerHolder.activeRule = (TextView) currentView.findViewById(R.id.active_rule);
                    headerHolder.instructionIcon = (ImageView) currentView.findViewById(R.id.coupon_instruction);
                    currentView.setTag(headerHolder);
                    break;
                case 1:
                    contentHolder = new ContentHolder();
                    currentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_list_content, null);
                    contentHolder.costPrice = (TextView) currentView.findViewById(R.id.cost_price);
                    contentHolder.sellPrice = (TextView) currentView.findViewById(R.id.sell_price);
                    contentHolder.strikeCostPrice = (TextView) currentView.findViewById(R.id.cost_price2);
                    // ORs the strike-through bit into the existing paint flags. This runs once per
                    // inflated view, so recycled rows keep the strike-through.
                    contentHolder.strikeCostPrice.getPaint().setFlags(contentHolder.strikeCostPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    contentHolder.buyButton = (TextView) currentView.findViewById(R.id.buy_btn);
                    contentHolder.remainPercent = (TextView) currentView.findViewById(R.id.remaind_percent);
                    contentHolder.remainProgress = (ProgressBar) currentView.findViewById(R.id.remaind_progress);
                    currentView.setTag(contentHolder);
                    break;
            }
        } else {
            switch (type) {
                case 0:
                    headerHolder = (HeaderHolder) currentView.getTag();
                    break;
                case 1:
                    contentHolder = (ContentHolder) currentView.getTag();
                    break;
            }
        }

        switch (type) {
            case 0:
                // The context is cast to BaseDownloadActivity, so any other host fails here. The
                // icon is loaded only while the activity's isActive flag is set; otherwise the
                // image from a recycled row stays.
                if (((BaseDownloadActivity) context).isActive) {
                    if (showCommonIcon) {
                        GlideImageLoader.loadRoundedResourceImage(context, headerHolder.gameIcon, R.drawable.coupon_common);
                    } else {
                        GlideImageLoader.loadRoundedImage(context, headerHolder.gameIcon, gameInfo.getIcon());
                    }
                }
                headerHolder.gameName.setText(gameInfo.getGame_name());
                // The coupon count sits inside a font tag and is parsed by Html.fromHtml, so only
                // the number is shown in a different color.
                headerHolder.couponNum.setText(Html.fromHtml("共<font color='#f44336'>" + gameInfo.getCoupon_num() + "</font>张代金券"));
                headerHolder.activeTime.setText("活动时间：" + gameInfo.getActive_time());
                headerHolder.activeRule.setText("活动规则：" + gameInfo.getActive_rule());
                // A new listener is set on each bind and replaces the old one. It opens a fixed
                // instruction page in WebActivity.
                headerHolder.instructionIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.getContext().startActivity(WebActivity.newUrlIntent(v.getContext(), "http://coupons.example/m_hclist.html"));
                    }
                });
                break;
            case 1:
                final CouponListBean.CouponArrBean coupon = coupons.get(position - 1);
                contentHolder.costPrice.setText(coupon.getReal_price());
                // The real price is shown twice: plain, and in the struck-through view with a
                // currency suffix added.
                contentHolder.strikeCostPrice.setText(coupon.getReal_price() + "元");
                contentHolder.sellPrice.setText(coupon.getRactual_price());
                contentHolder.remainPercent.setText(coupon.getRemaind_percent());
                // The remaining percent is expected in a form like "35%": the % is stripped and
                // the rest parsed, giving progress 35. A non-integer string throws
                // NumberFormatException and a null value throws NullPointerException.
                contentHolder.remainProgress.setProgress(Integer.valueOf(coupon.getRemaind_percent().replace("%", "")));

                // A remaining percent of zero means sold out. The button turns grey, gets the
                // sold-out label and loses its listener, so a recycled row cannot fire the
                // previous coupon's click.
                if (Integer.valueOf(coupon.getRemaind_percent().replace("%", "")) == 0) {
                    contentHolder.buyButton.setBackgroundResource(R.drawable.round_button_grey_solid);
                    contentHolder.buyButton.setText("已经售完");
                    contentHolder.buyButton.setClickable(false);
                    contentHolder.buyButton.setOnClickListener(null);
                    // The keyed tag holds the coupon only while it can be bought, and is cleared
                    // here so a recycled row does not keep a stale coupon. Keyed tags do not
                    // collide with the holder stored by setTag(Object).
                    currentView.setTag(R.id.cost_price, null);
                } else {
                    contentHolder.buyButton.setBackgroundResource(R.drawable.btn_buy_coupon);
                    contentHolder.buyButton.setText("立即购买");
                    contentHolder.buyButton.setClickable(true);
                    contentHolder.buyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the coupon captured at bind time, so the click reports the
                            // coupon this row was bound with.
                            listener.onBuyClick(coupon);
                        }
                    });
                    currentView.setTag(R.id.cost_price, coupon);
                }
                break;
        }
        return currentView;
    }

    public interface OnBuyClickListener {
        void onBuyClick(CouponListBean.CouponArrBean couponArrBean);
    }

    /**
     * Caches a header row's child views in its tag, so recycled rows skip findViewById.
     */
    public class HeaderHolder {
        public ImageView gameIcon;
        public TextView gameName;
        public TextView couponNum;
        public TextView activeTime;
        public TextView activeRule;
        public ImageView instructionIcon;
    }

    /**
     * Caches a coupon row's child views; the strike-through paint flag is set once when the row is
     * inflated.
     */
    public class ContentHolder {
        public TextView costPrice;
        public TextView strikeCostPrice;
        public TextView sellPrice;
        public TextView remainPercent;
        public ProgressBar remainProgress;
        public TextView buyButton;
    }
}
