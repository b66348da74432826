/*
 * Shows items for sale in a RecyclerView, one card per TradingProxyListBean.ListBean with its
 * icon, game name, price, commission percentage and listing time. setBeans replaces the whole list
 * and triggers a full redraw, and onBindViewHolder reads each entry by position. Clicks on any
 * card go to the single listener passed to the constructor. The card's position tag is what tells
 * that listener which row was tapped.
 */
package com.tortenex.gamecenter.view.trading.adapter;

import android.content.Context;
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

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.TradingProxyListBean;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TradingProxyAdapter extends RecyclerView.Adapter<TradingProxyAdapter.ItemHolder> {
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

    private List<TradingProxyListBean.ListBean> beans = new ArrayList<>();
    private Context context;
    private View.OnClickListener clickListener;

    public TradingProxyAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * A null list is ignored and the previous items stay on screen. Otherwise the items are copied
     * into the adapter's own list, so later changes to the caller's list are not seen until
     * setBeans is called again.
     */
    public void setBeans(List<TradingProxyListBean.ListBean> list) {
        if (list == null)
            return;
        beans.clear();
        beans.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.layout_trading_proxy_item, parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        TradingProxyListBean.ListBean bean = beans.get(position);

        // The context must be a BaseDownloadActivity or this cast throws; the icon load is skipped
        // while isActive is false.
        if (((BaseDownloadActivity) context).isActive)
            GlideImageLoader.loadRoundedImage(context, holder.ivIcon, bean.getIcon());
        holder.tvPrice.setText(String.format("售价：%1$s元", bean.getSale_price()));
        holder.tvGameName.setText(bean.getGame_name());
        // The ratio goes through its decimal string form so binary rounding does not creep in:
        // 0.15 becomes 15.00 and then 15, whereas the double 0.15 itself lies just below and would
        // truncate to 14. intValue drops any fraction, so 0.125 shows as 12%.
        holder.tvCommission.setText("代售佣金：" + new BigDecimal(String.valueOf(bean.getShare_radio()))
                .multiply(BigDecimal.valueOf(100)).intValue() + "%");
        // Start time is in seconds; the long multiplier turns it into milliseconds for Date
        // without int overflow.
        holder.tvTime.setText(String.format("%1$s上架", dateFormat.format(new Date(bean.getStart_time() * 1000L))));

        // The tag holds the position at bind time, so the one shared listener can tell which row
        // was clicked.
        holder.cardView.setTag(position);
        holder.cardView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_game_name)
        TextView tvGameName;
        @Bind(R.id.tv_discount)
        TextView tvDiscount;
        @Bind(R.id.rl_game_name)
        RelativeLayout rlGameName;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.layout_btn)
        RelativeLayout layoutBtn;
        @Bind(R.id.tv_commission)
        TextView tvCommission;
        @Bind(R.id.tv_status)
        TextView tvStatus;
        @Bind(R.id.ll_button)
        LinearLayout llButton;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.card_view)
        LinearLayout cardView;

        ItemHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
