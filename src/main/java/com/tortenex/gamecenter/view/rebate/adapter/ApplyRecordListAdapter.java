/*
 * List adapter that shows rebate apply records, one row per ApplyRecordListBean.ListBean, with
 * apply date, recharge time, amount, a colored status label and a refusal reason. Callers replace
 * all rows with setData or append a page with addData; both copy into the adapter's own list and
 * ask the ListView to redraw. getView reuses recycled rows through a ViewHolder kept in the view
 * tag, and picks the label text and color from the record's state code.
 */
package com.tortenex.gamecenter.view.rebate.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.ApplyRecordListBean;

import java.util.ArrayList;
import java.util.List;

public class ApplyRecordListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Owned list behind every count and position lookup; setData and addData copy into it instead
     * of keeping the caller's list.
     */
    private List<ApplyRecordListBean.ListBean> records = new ArrayList<>();

    public void setData(List<ApplyRecordListBean.ListBean> records) {
        this.records.clear();
        this.records.addAll(records);
        this.notifyDataSetChanged();
    }

    public void addData(List<ApplyRecordListBean.ListBean> records) {
        this.records.addAll(records);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids move whenever setData replaces the rows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        context = parent.getContext();

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_apply_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder stored in its tag when it was first
            // inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        // Only state 3 (rejected) shows the reason line; both branches set visibility because a
        // recycled row may last have shown a rejected record.
        if (records.get(position).getState() == 3) {
            holder.mTvReason.setVisibility(View.VISIBLE);
        }else {
            holder.mTvReason.setVisibility(View.GONE);
        }
        holder.mTvReason.setText(records.get(position).getRefuse_reason());
        holder.applyTime.setText("申请日期：" + records.get(position).getRegtime());
        holder.rechargeTime.setText(records.get(position).getDaytime());
        // The amount gets a yuan suffix, for example money 30 shows as 30元.
        holder.rechargeMoney.setText(records.get(position).getMoney() + "元");
        // A state outside 0 to 3 leaves the label untouched, so a recycled row keeps its previous
        // text and color.
        switch (records.get(position).getState()) {
            //状态 0-待返还 1-已返还 2-审核中 3-已驳回
            case 0:
                holder.tvState.setText("待返还");
                holder.tvState.setTextColor(Color.parseColor("#F24334"));
                break;
            case 1:
                holder.tvState.setText("已返还");
                holder.tvState.setTextColor(Color.parseColor("#319F43"));
                break;
            case 2:
                holder.tvState.setText("审核中");
                holder.tvState.setTextColor(Color.parseColor("#34C2FD"));
                break;
            case 3:
                holder.tvState.setText("已驳回");
                holder.tvState.setTextColor(Color.parseColor("#F24334"));
                break;
            default:
                break;
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.apply_time)
        TextView applyTime;
        @Bind(R.id.recharge_time)
        TextView rechargeTime;
        @Bind(R.id.recharge_money)
        TextView rechargeMoney;
        @Bind(R.id.tv_state)
        TextView tvState;
        @Bind(R.id.tv_reason)
        TextView mTvReason;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
