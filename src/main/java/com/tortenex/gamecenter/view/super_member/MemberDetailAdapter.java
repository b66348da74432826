/*
 * Holds the membership detail records of one list and renders each as an item_member_detail row
 * showing the record's description, text and creation time. setData replaces the rows for a
 * refresh and appendData adds a further page after them; both redraw the whole list.
 */
package com.tortenex.gamecenter.view.super_member;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.MemberDetailBean;

import java.util.ArrayList;
import java.util.List;

public class MemberDetailAdapter extends RecyclerView.Adapter<MemberDetailAdapter.ItemHolder> {
    private List<MemberDetailBean.DataBean> items = new ArrayList<>();

    /**
     * Used for a fresh first page: clearing first means a refresh that returns fewer records
     * leaves no old rows behind.
     */
    public void setData(List<MemberDetailBean.DataBean> dataBeen) {
        items.clear();
        items.addAll(dataBeen);
        notifyDataSetChanged();
    }

    /**
     * Adds after the existing rows without clearing, so a page delivered twice shows its records
     * twice.
     */
    public void appendData(List<MemberDetailBean.DataBean> dataBeen) {
        items.addAll(dataBeen);
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext()).inflate(R.layout.item_member_detail, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        MemberDetailBean.DataBean bean = items.get(position);
        holder.tvTitle.setText(bean.getDesc());
        // getText fills the added-days view and getDesc the title; the creation time is shown as
        // the record gives it.
        holder.tvAddDay.setText(bean.getText());
        holder.tvTime.setText(bean.getCreate_time());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_add_day)
        TextView tvAddDay;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
