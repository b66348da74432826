/*
 * Binds a list of search data beans to a RecyclerView, with each row a text view that shows the
 * game name. The click listener passed in at construction is shared by every row. onBindViewHolder
 * stores the row position as the text view's tag so that this listener can tell which item was
 * tapped.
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

public class SearchGridAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SearchNoneBean.DataBean> dataList;
    private View.OnClickListener itemClickListener;

    public SearchGridAdapter(Context context, List<SearchNoneBean.DataBean> dataList, View.OnClickListener itemClickListener) {
        this.context = context;
        this.dataList = dataList;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Only swaps the reference, so the caller must notify the adapter afterwards for the rows to
     * redraw.
     */
    public void setDataList(List<SearchNoneBean.DataBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_grid_item,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        SearchNoneBean.DataBean data = dataList.get(position);
        holder.gameNameView.setText(data.getGame_name());
        // The tag is set again on each bind, so a recycled view always carries its current
        // position, such as tag 3 for the fourth item.
        holder.gameNameView.setTag(position);
        holder.gameNameView.setOnClickListener(itemClickListener);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView gameNameView;
        public MyViewHolder(View view) {
            super(view);
            gameNameView = (TextView) view.findViewById(R.id.tv_gamename);
        }
    }
}
