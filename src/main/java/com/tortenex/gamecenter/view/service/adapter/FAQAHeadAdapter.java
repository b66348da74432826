/*
 * Shows a list of FAQListBean.LeiBean entries, one text label per entry, and tapping a label opens
 * FAQTypeListActivity with that entry's key and name. setItems replaces the whole backing list and
 * redraws every row. Each holder only caches its TextView, and every bind attaches a new click
 * listener tied to the entry at that position.
 */
package com.tortenex.gamecenter.view.service.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.FAQListBean;
import com.tortenex.gamecenter.view.service.FAQTypeListActivity;

import java.util.ArrayList;
import java.util.List;

public class FAQAHeadAdapter extends RecyclerView.Adapter {

    /**
     * Holds a copy of the list last passed to setItems. It is final, so the same instance is
     * always the one read by getItemCount and onBindViewHolder.
     */
    private final List<FAQListBean.LeiBean> items = new ArrayList<>();
    private Context context;

    public FAQAHeadAdapter(Context context) {
        super();
        this.context=context;
    }

    /**
     * Clears the list and then copies, so later changes to the caller's list do not change the
     * rows shown. A null argument makes addAll throw NullPointerException.
     */
    public void setItems(List<FAQListBean.LeiBean> leiArr) {
        items.clear();
        items.addAll(leiArr);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.fragment_faq_head_item, parent, false);
        return new KeyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        KeyHolder keyHolder = (KeyHolder) holder;
        // Declared final so the anonymous listener can capture it. The listener is replaced on
        // every bind, so a recycled holder opens the entry it now shows.
        final FAQListBean.LeiBean lei = items.get(position);
        keyHolder.keyView.setText(lei.getName());
        keyHolder.keyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(FAQTypeListActivity.createIntent(context,lei.getKey(),lei.getName()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class KeyHolder extends RecyclerView.ViewHolder {
        private TextView keyView;
        public KeyHolder(View itemView) {
            super(itemView);
            // The cast assumes tv_key in fragment_faq_head_item is a TextView.
            keyView = (TextView) itemView.findViewById(R.id.tv_key);
        }
    }

}
