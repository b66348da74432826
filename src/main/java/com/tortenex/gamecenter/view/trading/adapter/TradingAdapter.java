/*
 * Shows TradingBean.ListBean entries in one shared row layout whose action button, record link and
 * commission label change with the list type passed to the constructor. setItems copies the
 * incoming entries and refreshes. bindHolder fills the icon, amount and name, tags the button,
 * record link and card with the row index, and then styles the row by type. All three clickable
 * views share one listener and carry the same tag, so the listener has only the clicked view to
 * tell them apart. The context must be a BaseDownloadActivity, because binding casts it to read
 * isActive.
 */
package com.tortenex.gamecenter.view.trading.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.TradingBean;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TradingAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<TradingBean.ListBean> items = new ArrayList<>();
    /**
     * Starts at 1 until the constructor sets it. Only the values 1, 2, 4 and 5 restyle the button,
     * and any other value leaves the button as the view already had it.
     */
    private int type = 1;
    private View.OnClickListener clickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindHolder((ItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemHolder(parent, viewType);
    }

    public TradingAdapter(int type, Context context, View.OnClickListener clickListener) {
        this.type = type;
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * A null list is ignored, while an empty list clears all rows.
     */
    public void setItems(List<TradingBean.ListBean> list) {
        if (list == null) {
            return;
        }
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_trading_item, parent, false);
        return new ItemHolder(view);
    }

    public void bindHolder(ItemHolder holder, int position) {
        TradingBean.ListBean bean = items.get(position);
        // The icon is requested only while the activity reports isActive.
        if (((BaseDownloadActivity) context).isActive) {
            GlideImageLoader.loadRoundedImage(context, holder.ivIcon, bean.getIcon());
        }
        holder.tvAmount.setText(String.format("充值金额：%1$s元", bean.getReal_money()));
        holder.tvGameName.setText(bean.getGame_name());

        holder.tvButton.setTag(position);
        holder.tvButton.setOnClickListener(clickListener);
        holder.tvRecord.setTag(position);
        holder.tvRecord.setOnClickListener(clickListener);
        holder.cardView.setTag(position);
        holder.cardView.setOnClickListener(clickListener);
        // the button text and the record link depend on the list type
        switch (this.type) {
            // Types 1, 2 and 4 differ only in button text and all hide the record link. Type 5 is
            // the only type that shows it.
            case 1:
                holder.tvButton.setBackgroundDrawable(context.getResources()
                        .getDrawable(R.drawable.round_button_gradient_pink_solid_bg));
                holder.tvButton.setText("账号售卖");
                holder.tvButton.setTextColor(Color.WHITE);
                holder.tvRecord.setVisibility(View.GONE);
                break;
            case 2:
                holder.tvButton.setBackgroundDrawable(context.getResources()
                        .getDrawable(R.drawable.round_button_gradient_pink_solid_bg));
                holder.tvButton.setText("进度查询");
                holder.tvButton.setTextColor(Color.WHITE);
                holder.tvRecord.setVisibility(View.GONE);
                break;
            case 4:
                holder.tvButton.setBackgroundDrawable(context.getResources()
                        .getDrawable(R.drawable.round_button_gradient_pink_solid_bg));
                holder.tvButton.setText("交易记录");
                holder.tvButton.setTextColor(Color.WHITE);
                holder.tvRecord.setVisibility(View.GONE);
                break;
            case 5:
                holder.tvButton.setBackgroundDrawable(context.getResources()
                        .getDrawable(R.drawable.round_button_gradient_pink_solid_bg));
                holder.tvButton.setText("详情");
                holder.tvButton.setTextColor(Color.WHITE);
                holder.tvRecord.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // The commission label appears only for types 2 and 4, and every other type hides it.
        if (type == 2 || type == 4) {
            holder.tvProxy.setVisibility(View.VISIBLE);
            // is_share is compared as the string "0". TextUtils.equals tolerates null, so a null
            // value falls through to the commission branch.
            if (TextUtils.equals("0", bean.getIs_share())) {
                holder.tvProxy.setText("无代售");
            } else {
                // Going through String.valueOf and BigDecimal keeps the decimal digits as written.
                // For example, 0.29 becomes "0.29", and movePointRight(2) gives exactly 29,
                // whereas multiplying the double by 100 and casting would give 28. intValue still
                // drops any fraction, so 0.155 shows as 15%.
                holder.tvProxy.setText("代售佣金：" + new BigDecimal(String.valueOf(bean.getShare_ratio()))
                        .movePointRight(2).intValue() + "%");
            }
        } else {
            holder.tvProxy.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_game_name)
        TextView tvGameName;
        @Bind(R.id.tv_discount)
        TextView tvDiscount;
        @Bind(R.id.tv_amount)
        TextView tvAmount;
        @Bind(R.id.tv_button)
        TextView tvButton;
        @Bind(R.id.tv_record)
        TextView tvRecord;
        @Bind(R.id.card_view)
        RelativeLayout cardView;
        @Bind(R.id.tv_proxy)
        TextView tvProxy;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
