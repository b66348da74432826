/*
 * Adapts payment records for a list. setRecords replaces the list and notifies, and getCount
 * bounds the positions. getView fills each row with start time, content, amount and paid amount,
 * adding 元 to the last two. Recycled rows are reused through a holder in the view tag.
 */
package com.tortenex.gamecenter.view.recharge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.PayRecordBean;

import java.util.ArrayList;
import java.util.List;

public class PayRecordAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Empty by default so the list renders no rows before data arrives; setRecords then keeps the
     * caller's list itself.
     */
    private List<PayRecordBean.PayArrBean> records = new ArrayList<>();

    public PayRecordAdapter(Context mContext) {
        this.context = mContext;
    }

    public void setRecords(List<PayRecordBean.PayArrBean> data) {
        records = data;
        notifyDataSetChanged();
    }

    @Override

    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows are inflated and bound once; recycled ones recover their holder from the tag,
        // which avoids repeated view lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.
                    fragmant_pay_record_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PayRecordBean.PayArrBean pay = records.get(position);
        holder.tvTime.setText(pay.getStart_time());
        // The record's content text goes into the money_left view.
        holder.tvMoneyLeft.setText(pay.getContent());
        holder.tvMoney.setText(pay.getMoney() + "元");
        // Both amounts are appended exactly as returned, so 50 and 45 show as 50元 and 45元; tvMoney
        // holds getMoney and tvPayMoney holds getPay_money.
        holder.tvPayMoney.setText(pay.getPay_money() + "元");
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_money)
        TextView tvMoney;
        @Bind(R.id.tv_money_left)
        TextView tvMoneyLeft;
        @Bind(R.id.tv_pay_money)
        TextView tvPayMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
