/*
 * Lists point records in one direction, fixed at construction: recordType 0 shows gains of growth
 * and k豆, and 1 shows k豆 deductions. setRecords copies the given list into the adapter's own list
 * and redraws. Each row shows the record's content, its time and a formatted amount.
 */
package com.tortenex.gamecenter.view.level.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.KfenRecordBean;

import java.util.ArrayList;
import java.util.List;

public class KfenRecordAdapter extends RecyclerView.Adapter {

    private int recordType = 0;
    private List<KfenRecordBean.ListBean> records = new ArrayList<>();

    public KfenRecordAdapter(int recordType) {
        this.recordType = recordType;
    }

    /**
     * A null list is ignored and the current rows stay, while an empty list clears them. Later
     * changes to the caller's list do not reach the adapter.
     */
    public void setRecords(List<KfenRecordBean.ListBean> records) {
        if (records == null) return;

        this.records.clear();
        this.records.addAll(records);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_kfen_record_item, null, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        KfenRecordBean.ListBean bean = records.get(position);
        ItemHolder itemHolder = (ItemHolder) holder;

        itemHolder.tvContent.setText(bean.getContent());
        itemHolder.tvTime.setText(bean.getTime());
        switch (recordType) {
            case 0:
                String num;
                // Growth is shown only when it is non-empty and not "0", and k豆 is appended only
                // under the same rule for kfen. Growth "5" with kfen "20" gives "+5成长/20k豆", and
                // with kfen "0" it gives "+5成长". Growth "0" with kfen "20" gives "+20k豆".
                if (!TextUtils.isEmpty(bean.getGrowth_value()) && !TextUtils.equals("0", bean.getGrowth_value())) {
                    if (!TextUtils.isEmpty(bean.getKfen()) && !TextUtils.equals("0", bean.getKfen()))
                        num = String.format("+%1$s成长/%2$sk豆", bean.getGrowth_value(), bean.getKfen());
                    else
                        num = String.format("+%1$s成长", bean.getGrowth_value());
                } else
                    num = String.format("+%1$sk豆", bean.getKfen());

                itemHolder.tvNum.setText(num);
                break;
            case 1:
                // Deductions show kfen with a minus sign, so "15" gives "-15k豆". Any recordType
                // other than 0 or 1 leaves tvNum untouched.
                itemHolder.tvNum.setText(String.format("-%1$sk豆", bean.getKfen()));
                break;
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_num)
        TextView tvNum;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }
}
