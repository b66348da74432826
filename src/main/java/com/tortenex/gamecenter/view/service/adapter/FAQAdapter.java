/*
 * Lists FAQBean question titles, one row each, and tapping a title opens WebActivity on that
 * question's q_url with a fixed page title. setItems copies the new list into the adapter's own
 * list and redraws every row. Each holder caches its TextView, and each bind sets a new listener
 * capturing the bean at that position.
 */
package com.tortenex.gamecenter.view.service.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.FAQBean;
import com.tortenex.gamecenter.view.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class FAQAdapter extends RecyclerView.Adapter {

    /**
     * Holds a copy of the list from setItems. It is final, so the list is cleared and refilled
     * rather than swapped.
     */
    private final List<FAQBean> items = new ArrayList<>();
    private Context context;

    public FAQAdapter(Context context) {
        super();
        this.context=context;
    }

    /**
     * A null argument makes addAll throw. An empty list gives zero rows.
     */
    public void setItems(List<FAQBean> questions) {
        items.clear();
        items.addAll(questions);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.fragment_faq_item, parent, false);
        return new TitleHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TitleHolder titleHolder = (TitleHolder) holder;
        // Declared final for capture by the listener. Rebinding a recycled holder swaps in a
        // listener for its new bean, so no click reaches a stale question.
        final FAQBean faq = items.get(position);
        titleHolder.titleView.setText(faq.getQ_title());
        titleHolder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same fixed title is passed for every question. Only the URL varies.
                context.startActivity(WebActivity.newTitleIntent(context, faq.getQ_url(), "问题详情"));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class TitleHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        public TitleHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

}
