/*
 * Fills the nested list inside each purchase-record row with that record's purchase events,
 * showing one line of time and description per entry. The list is fixed at construction, and
 * FightAloneRecordAdapter creates a new instance on every bind instead of updating this one.
 */
package com.tortenex.gamecenter.view.discount_account.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.FightAloneRecordBean;

import java.util.ArrayList;
import java.util.List;

public class FightAloneRecordListAdapter extends RecyclerView.Adapter<FightAloneRecordListAdapter.ViewHolder> {
    private List<FightAloneRecordBean.PurchasingRecordsBean> records = new ArrayList<>();

    /**
     * A null list leaves the empty default in place, so the adapter reports zero rows instead of
     * failing on size.
     */
    public FightAloneRecordListAdapter(List<FightAloneRecordBean.PurchasingRecordsBean> records) {
        if (records == null) {
            return;
        }
        this.records = records;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fight_alone_record_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FightAloneRecordBean.PurchasingRecordsBean record = records.get(position);
        // Time and description are shown exactly as given, without any formatting.
        holder.tvRecordTime.setText(record.getTime());
        holder.tvRecordDesc.setText(record.getDesc());
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_record_time)
        TextView tvRecordTime;
        @Bind(R.id.tv_record_desc)
        TextView tvRecordDesc;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
