/*
 * Lists FAQ entries as single text rows showing each question's title; tapping a title records the
 * click with its position and opens WebActivity on the entry's URL with a fixed page title. The
 * context used by clicks is taken from the parent when each holder is created, so it is set before
 * any bind runs.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.FAQBean;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.view.web.WebActivity;

import java.util.List;

public class CustomServiceAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<FAQBean> faqList;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ItemHolder) holder, position);
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_faq, parent, false));
    }

    public void bindItemHolder(ItemHolder holder, final int position) {
        final FAQBean faq = faqList.get(position);
        holder.mFaqTitle.setText(faq.getQ_title());
        // Only the title view is clickable, not the whole row.
        holder.mFaqTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, so analytics gets the index the row
                // had when it was last bound.
                AnalyticsTracker.trackFaqClick(context, position, faq.getQ_title());
                context.startActivity(WebActivity.newTitleIntent(context, faq.getQ_url(), "问题详情"));
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created or bound.
        return faqList == null ? 0 : faqList.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.faq_title)
        TextView mFaqTitle;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
