/*
 * Lists K-coin record entries in a BaseAdapter-backed list. setRecords replaces the data and
 * notifies, and getCount bounds the positions. getView fills each row's time, coin info and
 * description from the entry, and reuses recycled rows through a holder stored in the view tag.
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
import com.tortenex.gamecenter.bean.KCoinRecordBean;

import java.util.ArrayList;
import java.util.List;

public class KCoinRecordAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Starts empty so the list has zero rows before setRecords supplies data; after that the
     * caller's list is held directly, not copied.
     */
    private List<KCoinRecordBean.KArrBean> records = new ArrayList<>();

    public KCoinRecordAdapter(Context mContext) {
        this.context = mContext;
    }

    public void setRecords(List<KCoinRecordBean.KArrBean> data) {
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
        // The first use of a row inflates the item layout and binds its holder; reused rows read
        // the holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.
                    fragment_kcoin_record_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        KCoinRecordBean.KArrBean record = records.get(position);
        holder.tvTime.setText(record.getCreate_time());
        // Coin info goes into the view with the money_left id, shown as plain text without
        // formatting.
        holder.tvMoneyLeft.setText(record.getCoin_info());
        holder.tvInfo.setText(record.getInfo());

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_money)
        TextView tvMoney;
        @Bind(R.id.tv_money_left)
        TextView tvMoneyLeft;
        @Bind(R.id.tv_info)
        TextView tvInfo;

        /**
         * Binds all four TextViews from the inflated row by id.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
