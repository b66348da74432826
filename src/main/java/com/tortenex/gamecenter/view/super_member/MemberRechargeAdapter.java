/*
 * Shows recharge tiers in a RecyclerView and keeps one of them checked. Both selectItem and a row
 * tap clear every item's checked flag, set it on one item and report that item's money and coin
 * strings to the listener. Only the tap path calls notifyDataSetChanged so that rows redraw with
 * the checked background and icon. setItems keeps the caller's list itself, so the activity and
 * adapter share the same RechargeItem objects.
 */
package com.tortenex.gamecenter.view.super_member;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;

import java.util.ArrayList;
import java.util.List;

public class MemberRechargeAdapter extends RecyclerView.Adapter {
    private List<RechargeItem> items = new ArrayList<>();//创建列表存放
    private OnItemSelectedListener listener;
    private int selectedPosition;

    public MemberRechargeAdapter(OnItemSelectedListener listener){//构造方法
        this.listener = listener;
    }

    public void setItems(List<RechargeItem> items){
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Calls no notify method, so it suits use before the adapter is attached; position must be
     * between 0 and size - 1 or items.get throws IndexOutOfBoundsException.
     */
    public void selectItem(int position){//选项的方法
        selectedPosition = position;
        for(RechargeItem item: items){
            item.setChecked(false);
        }
        items.get(position).setChecked(true);
        listener.onItemSelected(items.get(position).getMoneyText(), items.get(position).getCoinText());
    }

    public ItemHolder createHolder(ViewGroup parent, int viewType){
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_recharge, parent, false);
        return new ItemHolder(convertView);//创建holder
    }

    /**
     * Background and check mark follow the item's checked flag: a checked item gets
     * bg_member_recharge_checked and a visible ivChecked, any other item the grey stroke and a
     * hidden icon.
     */
    public void bindHolder(ItemHolder holder, final int position){
        holder.tvCoin.setText(items.get(position).getCoinText());
        holder.tvMoney.setText(items.get(position).getMoneyText());
        if(items.get(position).checked){
            holder.itemLayout.setBackgroundResource(R.drawable.bg_member_recharge_checked);
            holder.ivChecked.setVisibility(View.VISIBLE);
        }else{
            holder.itemLayout.setBackgroundResource(R.drawable.bg_e0e0e0_4_1_stroke);
            holder.ivChecked.setVisibility(View.GONE);
        }
        // The listener keeps the position it was bound with; notifyDataSetChanged rebinds every
        // row, which renews these listeners.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (RechargeItem item : items) {
                    item.setChecked(false);
                }
                items.get(position).setChecked(true);
                listener.onItemSelected(items.get(position).getMoneyText(), items.get(position).getCoinText());
                // A full refresh is needed because the row that was checked before, wherever it
                // is, must lose its highlight.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * The cast holds because createHolder is the only place holders are made.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ItemHolder) holder, position);
    }

    @Override
    public int getItemCount(){
        return items.size();
    }

    public interface OnItemSelectedListener{
        void onItemSelected(String money, String coin);
    }

    /**
     * Display strings and checked flag for one tier; bindHolder reads checked directly.
     */
    public static class RechargeItem{
        private String coinText;
        private String moneyText;

        private boolean checked;

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getCoinText() {
            return coinText;
        }

        public void setCoinText(String coinText) {
            this.coinText = coinText;
        }

        public String getMoneyText() {
            return moneyText;
        }

        public void setMoneyText(String moneyText) {
            this.moneyText = moneyText;
        }
    }

    /**
     * ButterKnife.bind in the constructor fills these fields from the inflated row through the
     * ItemHolder view binder.
     */
    class ItemHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_coin)
        TextView tvCoin;
        @Bind(R.id.tv_money)
        TextView tvMoney;
        @Bind(R.id.item_layout)
        RelativeLayout itemLayout;
        @Bind(R.id.iv_checked)
        ImageView ivChecked;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
