/*
 * Shows SearchNoneBean game names as clickable labels in a RecyclerView. Each bound label carries
 * its adapter position as its tag and gets the shared clickListener. One listener can therefore
 * tell items apart by reading the tag.
 */
package com.tortenex.gamecenter.view.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.SearchNoneBean;

import java.util.List;

public class HotSearchLabelAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<SearchNoneBean> items;
    private View.OnClickListener clickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_grid_item,parent,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder holder1 = (MyViewHolder)holder;
        SearchNoneBean item = items.get(position);
        holder1.tvGameName.setText(item.getGame_name());
        // The position tag is how clickListener finds the tapped item in items; it must be reset
        // on every bind because holders are recycled.
        holder1.tvGameName.setTag(position);
        holder1.tvGameName.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        // A null items list counts as empty, so onBindViewHolder is not reached and items.get is
        // never called on it.
        return items == null ? 0 : items.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder{

        private TextView tvGameName;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvGameName = (TextView)itemView.findViewById(R.id.tv_gamename);
        }
    }
}
