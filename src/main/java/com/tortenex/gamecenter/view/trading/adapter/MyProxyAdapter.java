/*
 * Lists MyProxyListBean.ListBean entries in a RecyclerView, inflating each row from
 * layout_trading_proxy_item and binding its views through ItemHolder's ButterKnife fields.
 * setItems copies the entries and refreshes all rows. bindHolder fills the icon, price, name,
 * commission, listing time and a status label, and tags the card view with the row index so the
 * one click listener given to the constructor can tell rows apart. The context must be a
 * BaseDownloadActivity, because binding casts it to read isActive before loading images.
 */
package com.tortenex.gamecenter.view.trading.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.tortenex.gamecenter.bean.MyProxyListBean;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyProxyAdapter extends RecyclerView.Adapter {
    /**
     * One formatter is shared by all instances and uses a 24-hour pattern with seconds.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    private Context context;
    private List<MyProxyListBean.ListBean> items = new ArrayList<>();
    private View.OnClickListener clickListener;

    public MyProxyAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindHolder((ItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemHolder(parent, viewType);
    }

    /**
     * A null list is ignored and keeps the current rows, while an empty list clears them.
     */
    public void setItems(List<MyProxyListBean.ListBean> list) {
        if (list == null) {
            return;
        }
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Passing the parent with attachToRoot false gives the row layout params from the RecyclerView
     * but leaves attaching the view to RecyclerView.
     */
    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_trading_proxy_item, parent, false);
        return new ItemHolder(view);
    }

    public void bindHolder(ItemHolder holder, int position) {
        MyProxyListBean.ListBean bean = items.get(position);
        // While the activity does not report isActive, no image request is made for this row.
        if (((BaseDownloadActivity) context).isActive) {
            GlideImageLoader.loadRoundedImage(context, holder.ivIcon, bean.getIcon());
        }
        holder.tvPrice.setText(String.format("售价：%1$s元", bean.getSale_price()));
        holder.tvGameName.setText(bean.getGame_name());
        // The ratio is truncated to a whole percent, so a share_radio of 0.155 gives (int) 15.5 =
        // 15 and the label shows 15%.
        holder.tvCommission.setText("代售佣金：" + (int) (bean.getShare_radio() * 100) + "%");
        // start time is given in seconds
        holder.tvTime.setText(String.format("%1$s上架", dateFormat.format(new Date(bean.getStart_time() * 1000L))));
        // The position tag is how the shared listener finds the bean. It is set on every bind, so
        // a recycled card always carries its current row.
        holder.cardView.setTag(position);
        holder.cardView.setOnClickListener(clickListener);
        holder.tvStatus.setVisibility(View.VISIBLE);
        // Status codes 1 to 4 each set their own text and color. Any other code leaves the text
        // and color the view already had, although the label was made visible above.
        switch (bean.getStatus()) {
            case 1:
                holder.tvStatus.setTextColor(Color.parseColor("#666666"));
                holder.tvStatus.setText("正在代售");
                break;
            case 2:
                holder.tvStatus.setTextColor(Color.parseColor("#319F43"));
                holder.tvStatus.setText("有人购买");
                break;
            case 3:
                holder.tvStatus.setTextColor(Color.parseColor("#319F43"));
                holder.tvStatus.setText("代售成功");
                break;
            case 4:
                holder.tvStatus.setTextColor(Color.parseColor("#F44334"));
                holder.tvStatus.setText("代售失败");
                break;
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

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
