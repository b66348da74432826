/*
 * Builds one combined list. Position 0 is a header row holding a horizontal RecyclerView of
 * LeiBean entries, run by FAQAHeadAdapter. Positions 1 to n are FAQBean titles that open
 * WebActivity. setData fills both lists from one FAQListBean. The HeadHolder constructor creates
 * headAdapter and stores it in the outer field, so the header bind relies on that holder having
 * been built first; RecyclerView always creates a holder before binding it.
 */
package com.tortenex.gamecenter.view.service.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.FAQBean;
import com.tortenex.gamecenter.bean.FAQListBean;
import com.tortenex.gamecenter.view.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class FAQListAdapter extends RecyclerView.Adapter {

    private final List<FAQBean> items = new ArrayList<>();
    /**
     * The header entries. They are handed to headAdapter whenever the header row is bound.
     */
    private final List<FAQListBean.LeiBean> leiItems = new ArrayList<>();
    private Context context;
    /**
     * Set only by the HeadHolder constructor and read only by the header bind.
     */
    private FAQAHeadAdapter headAdapter;

    public FAQListAdapter(Context context) {
        super();
        this.context=context;
    }

    /**
     * Both lists are replaced together, and the single notify rebinds the header as well as the
     * titles. A null list from getList or getLei makes addAll throw.
     */
    public void setData(FAQListBean data) {
        items.clear();
        items.addAll(data.getList());
        leiItems.clear();
        leiItems.addAll(data.getLei());
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 0 comes from getItemViewType only at position 0, so exactly one header view is
        // inflated for that slot.
        if(viewType==0){
            View itemView = LayoutInflater.from(context).inflate(R.layout.fragment_faq_head, parent, false);
            return new HeadHolder(itemView);
        }else{
            View itemView = LayoutInflater.from(context).inflate(R.layout.fragment_faq_item, parent, false);
            return new ItemTitleHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Pushes the current leiItems into the nested adapter. FAQAHeadAdapter copies them, so
        // each rebind after setData refreshes the header row.
        if(holder instanceof HeadHolder){
            headAdapter.setItems(leiItems);
        }else if(position>0){
            ItemTitleHolder itemHolder = (ItemTitleHolder) holder;
            final FAQBean faq = items.get(position-1);
            itemHolder.titleView.setText(faq.getQ_title());
            itemHolder.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(WebActivity.newTitleIntent(context, faq.getQ_url(), "问题详情"));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Adds one for the header. With no FAQ items the count is 1, so only the header shows.
        return items.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to the header type and every other position maps to a title row.
        if(position==0){
            return 0;
        }else{
            return 1;
        }
    }

    class ItemTitleHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        public ItemTitleHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Created when RecyclerView needs a header view. Each creation sets up a new horizontal list
     * and replaces headAdapter with a new FAQAHeadAdapter for that view.
     */
    class HeadHolder extends RecyclerView.ViewHolder {
        private RecyclerView headList;
        public HeadHolder(View itemView) {
            super(itemView);
            headList = (RecyclerView) itemView.findViewById(R.id.rv_head);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            // Lays the header entries out side by side instead of stacked.
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            headList.setLayoutManager(linearLayoutManager);
            // Storing the adapter in the outer field is how onBindViewHolder reaches the nested
            // list.
            headAdapter = new FAQAHeadAdapter(context);
            headList.setAdapter(headAdapter);
        }
    }

}
