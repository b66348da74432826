/*
 * Shows event cards with an image, a state badge, a title and a time, and opens the event's URL in
 * WebActivity when a card is tapped. The adapter owns its list: replaceEvents clears the list and
 * copies in the new entries, appendEvents adds to the end, and both refresh the whole view. The
 * context must be a BaseDownloadActivity, because onBindViewHolder casts it to read isActive
 * before loading the image with Glide.
 */
package com.tortenex.gamecenter.view.events.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.EventsByKeywordBean;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class EventsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Starts empty and is never null. Entries from callers are copied in, so later changes to a
     * caller's list don't reach the adapter.
     */
    private List<EventsByKeywordBean> events=new ArrayList<>();

    public EventsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears first, so an empty argument empties the view.
     */
    public void replaceEvents(List<EventsByKeywordBean> events){
        this.events.clear();
        this.events.addAll(events);
        notifyDataSetChanged();
    }

    /**
     * Refreshes every row rather than only the inserted range.
     */
    public void appendEvents(List<EventsByKeywordBean> events){
        this.events.addAll(events);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_events,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {
        ItemHolder holder= (ItemHolder) _holder;
        final EventsByKeywordBean event=events.get(position);
        // While the activity is inactive the image load is skipped, and the ImageView keeps
        // whatever its recycled holder last showed.
        if(((BaseDownloadActivity)context).isActive) Glide.with(context).load(event.getActive_img_url()).into(holder.mIvImg);
        // States 0, 1 and 2 map to ongoing, upcoming and ended text, color and background. Any
        // other value leaves the badge as it was on the recycled holder.
        switch (event.getActive_state()){
            case 0:
                holder.mTvState.setText("进行中");
                holder.mTvState.setTextColor(Color.parseColor("#FF81AD"));
                holder.mTvState.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_activity_ing));
                break;
            case 1:
                holder.mTvState.setText("即将开始");
                holder.mTvState.setTextColor(Color.parseColor("#34C2FD"));
                holder.mTvState.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_activity_start));
                break;
            case 2:
                holder.mTvState.setText("已结束");
                holder.mTvState.setTextColor(Color.parseColor("#999999"));
                holder.mTvState.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_activity_end));
                break;
        }
        holder.mActivityName.setText(event.getActive_title());
        holder.mActivityTime.setText("活动时间:"+event.getActive_time());
        // event is final, so this listener captures the bean for this row. A new listener replaces
        // the old one on every bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(WebActivity.newUrlIntent(context,event.getActive_url()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_img)
        ImageView mIvImg;
        @Bind(R.id.tv_state)
        TextView mTvState;
        @Bind(R.id.activity_name)
        TextView mActivityName;
        @Bind(R.id.activity_time)
        TextView mActivityTime;
        @Bind(R.id.layout_event)
        LinearLayout mLayoutEvent;

        ItemHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this,convertView);
        }
    }
}
