/*
 * Lists exchange records in a RecyclerView, each row showing text, a time and an action button.
 * setRecordList swaps in a new copy of the records and redraws, and onBindViewHolder fills a
 * recycled row from the record at its position. The buttons of all rows send their clicks to the
 * single listener the caller supplies. That listener tells rows apart only by the Integer position
 * set as the button's tag.
 */
package com.tortenex.gamecenter.view.coupon.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.ExchangeRecordBean;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRecordAdapter extends RecyclerView.Adapter<ExchangeRecordAdapter.ItemHolder> {
    private List<ExchangeRecordBean.RecordListBean> records = new ArrayList<>();
    /**
     * Shared by every row's button; the adapter only attaches it, so all handling of the click
     * lives with the caller.
     */
    private View.OnClickListener clickListener;

    public ExchangeRecordAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setRecordList(List<ExchangeRecordBean.RecordListBean> list) {
        // A null list leaves the shown records untouched; an empty one clears the list.
        if (list == null) {
            return;
        }
        records.clear();
        records.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_exchange_record_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        ExchangeRecordBean.RecordListBean bean = records.get(position);
        holder.tvTime.setText(bean.getTime());
        holder.tvContent.setText(bean.getContent());
        // the click listener finds the record through the position stored as tag
        holder.tvButton.setTag(position);
        holder.tvButton.setOnClickListener(clickListener);
        // Records with goods type 3 get no button at all. The else branch is needed because a
        // recycled holder may still carry GONE from such a record.
        if (bean.getGoods_type() == 3) {
            holder.tvButton.setVisibility(View.GONE);
        } else {
            holder.tvButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_button)
        TextView tvButton;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
