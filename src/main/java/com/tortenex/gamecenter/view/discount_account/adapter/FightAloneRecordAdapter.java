/*
 * Shows the user's group-deal purchase records. Each record has coupon details, invite progress as
 * current/need, a state label and a nested list of purchase events. setRecords replaces the list
 * and appendRecords extends it, and both ignore null. Tapping the progress text opens
 * ShareActivity with the record's share fields, or shows the record's toast message instead when
 * it has one. The constructor's context must be a BaseDownloadActivity, because binding casts it
 * to read isActive.
 */
package com.tortenex.gamecenter.view.discount_account.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.FightAloneRecordBean;
import com.tortenex.gamecenter.share.ShareActivity;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class FightAloneRecordAdapter extends RecyclerView.Adapter<FightAloneRecordAdapter.ItemHolder> {

    private List<FightAloneRecordBean> records = new ArrayList<>();
    private Context context;

    public FightAloneRecordAdapter(Context context) {
        this.context = context;
    }

    public void setRecords(List<FightAloneRecordBean> records) {
        if (records == null) {
            return;
        }
        this.records = records;
        notifyDataSetChanged();
    }

    /**
     * Adds into the list last stored by setRecords, which is the caller's own list object, so that
     * list grows as well.
     */
    public void appendRecords(List<FightAloneRecordBean> records) {
        if (records == null) {
            return;
        }
        this.records.addAll(records);
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fight_alone_record_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        final FightAloneRecordBean record = records.get(position);
        // Icons load only while the hosting activity is active.
        if (((BaseDownloadActivity) context).isActive) {
            GlideImageLoader.loadRoundedImage(context, holder.ivIcon, record.getCoupon_icon());
        }
        holder.tvTime.setText(record.getStart_time());
        holder.tvCouponName.setText(record.getCoupon_name());
        holder.tvCouponPrice.setText("￥" + record.getSale_money() + "元");
        // e.g. current_count 2 and need_count 5 read 2/5.
        holder.tvShare.setText(record.getCurrent_count() + "/" + record.getNeed_count());

        // Only states 0, 1 and 2 restyle the row. Any other value leaves the colours and label set
        // by the previous record bound to this recycled holder. State 2 pairs grey progress text
        // with a red label.
        switch (record.getState()) {
            case 0:
                //免单中
                holder.tvShare.setTextColor(Color.parseColor("#666666"));
                holder.tvState.setTextColor(Color.parseColor("#666666"));
                holder.tvState.setText("免单进行中");
                break;
            case 1:
                //免单达成
                holder.tvShare.setTextColor(Color.parseColor("#319F43"));
                holder.tvState.setTextColor(Color.parseColor("#319F43"));
                holder.tvState.setText("免单达成");
                break;
            case 2:
                //免单失败
                holder.tvShare.setTextColor(Color.parseColor("#666666"));
                holder.tvState.setTextColor(Color.parseColor("#F24334"));
                holder.tvState.setText("免单失败");
                break;
        }

        if (!TextUtils.isEmpty(record.getDiscount())) {
            holder.tvDiscount.setText(record.getDiscount() + "折");
            holder.tvDiscount.setVisibility(View.VISIBLE);
        } else {
            holder.tvDiscount.setVisibility(View.GONE);
        }

        // A non-empty toast takes priority over sharing; the share screen opens only when getToast
        // is null or empty.
        holder.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(record.getToast())) {
                    context.startActivity(ShareActivity.newIntent(context, record.getShare_title(), record.getShare_content(), record.getShare_img(), record.getShare_url()));
                } else {
                    ToastUtils.showToast(context, record.getToast());
                }
            }
        });
        // Holders are recycled, so the nested layout manager is created once per holder and kept
        // on later binds.
        if (holder.rvRecords.getLayoutManager() == null) {
            holder.rvRecords.setLayoutManager(new LinearLayoutManager(context));
        }
        // A fresh nested adapter is set on every bind, so the inner list always shows this
        // record's purchasing records. A null list gives an empty inner list.
        holder.rvRecords.setAdapter(new FightAloneRecordListAdapter(record.getPurchasing_records()));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_coupon_name)
        TextView tvCouponName;
        @Bind(R.id.tv_coupon_price)
        TextView tvCouponPrice;
        @Bind(R.id.tv_share)
        TextView tvShare;
        @Bind(R.id.tv_state)
        TextView tvState;
        @Bind(R.id.rv_records)
        RecyclerView rvRecords;
        @Bind(R.id.tv_discount)
        TextView tvDiscount;
        @Bind(R.id.tv_time)
        TextView tvTime;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
