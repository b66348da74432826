/*
 * Feeds consumption history rows to a BaseAdapter-backed list. setRecords swaps in the list and
 * notifies, and getCount reports its size. getView binds the entry at each position to a time, an
 * amount with a 元 suffix, and a game name, and reuses recycled rows through a holder kept in the
 * view tag.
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
import com.tortenex.gamecenter.bean.ConsumptionRecordBean;

import java.util.ArrayList;
import java.util.List;

public class ConsumptionRecordAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Empty until setRecords runs, so the list shows no rows instead of failing on size.
     */
    private List<ConsumptionRecordBean.ConsumptionArrBean> records = new ArrayList<>();

    public ConsumptionRecordAdapter(Context mContext) {
        this.context = mContext;
    }

    public void setRecords(List<ConsumptionRecordBean.ConsumptionArrBean> data) {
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
        // A new row is inflated and bound only once; its holder rides in the view tag, so recycled
        // rows skip the view lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.
                    fragmant_consumption_record_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ConsumptionRecordBean.ConsumptionArrBean record = records.get(position);
        holder.tvTime.setText(record.getConsumption_time());
        // Whatever getMoney returns is concatenated as-is, so 12.5 shows as "12.5元".
        holder.tvMoney.setText(record.getMoney() + "元");
        holder.tvGameName.setText(record.getGame_name());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_money)
        TextView tvMoney;
        @Bind(R.id.tv_game_name)
        TextView tvGameName;

        /**
         * ButterKnife fills the three TextViews from the row by their ids.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
