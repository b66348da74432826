/*
 * Binds the new-game notice rows: a rounded icon, the name, an optional time, a first-release
 * badge and a button whose text comes from the bean. Both the button and the whole row log a click
 * through AnalyticsTracker. The button either opens a SubscribeDialog for the game's app id or,
 * like the row, starts NewGameDetailActivity with the game id. The list is stored as passed and
 * read by index at both bind and click time.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.HomePageNewGameNoticeBean;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.RoundedCornersTransformation;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.subscribe.dialog.SubscribeDialog;

import java.util.List;

public class NewGameNoticeAdapter extends RecyclerView.Adapter<NewGameNoticeAdapter.NewGameNoticeHolder>{

    private Context context;
    private List<HomePageNewGameNoticeBean.NewGameNoticeBean> notices;

    public NewGameNoticeAdapter(Context context,List<HomePageNewGameNoticeBean.NewGameNoticeBean> notices){
        this.context=context;
        this.notices=notices;
    }

    @Override
    public NewGameNoticeHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // Inflates with the adapter's context rather than the parent's.
        return new NewGameNoticeHolder(LayoutInflater.from(context).inflate(R.layout.item_new_game_notice,parent,false));
    }

    @Override
    public void onBindViewHolder(NewGameNoticeHolder holder,final int position){
        // Glide loads the icon as a bitmap and applies RoundedCornersTransformation with radius 6
        // before setting it.
        Glide.with(context).load(notices.get(position).getGame_icon()).asBitmap().transform(new RoundedCornersTransformation(context,6)).into(holder.iconView);
        holder.nameView.setText(notices.get(position).getGame_name());
        // A null or empty time hides the label with INVISIBLE, so it keeps its space and the row
        // layout does not shift.
        if(TextUtils.isEmpty(notices.get(position).getTime())){
            holder.timeView.setVisibility(View.INVISIBLE);
        }else {
            holder.timeView.setVisibility(View.VISIBLE);
            holder.timeView.setText(notices.get(position).getTime());
        }
        // Only 1 shows the badge; any other value removes it from the layout.
        if(notices.get(position).getIs_first_hair()==1){
            holder.firstPublishView.setVisibility(View.VISIBLE);
        }else {
            holder.firstPublishView.setVisibility(View.GONE);
        }
        holder.buttonView.setText(notices.get(position).getBtn_txt());
        // Both listeners call notices.get(position) when tapped, so they act on whatever item sits
        // at that index in the list at click time.
        holder.buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.trackHomeNewGameNoticeClick(context);
                // Status 1 opens the subscribe dialog keyed by app id; every other status goes to
                // the detail page by game id.
                if(notices.get(position).getGame_status()==1){
                    SubscribeDialog dialog=new SubscribeDialog(context, new SubscribeDialog.SubscribeSuccessListener() {
                        @Override
                        public void onSubscribeSuccess() {

                        }
                    },notices.get(position).getApp_id());
                    // Dialog.onCreate runs on the first show(), so the two background setters
                    // below run after the dialog has built its content.
                    dialog.show();
                    dialog.setBackgroundImage(R.drawable.game_detail_subscribe_bg);
                    dialog.setSubscribeBackground(R.drawable.shape_detail_game_discount);
                }else {
                    context.startActivity(NewGameDetailActivity.createIntent(context,notices.get(position).getGameid()));
                }

            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.trackHomeNewGameNoticeClick(context);
                context.startActivity(NewGameDetailActivity.createIntent(context,notices.get(position).getGameid()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return notices.size();
    }

    /**
     * Each view is looked up and cast once when the holder is created, so binding only sets
     * values.
     */
    static class NewGameNoticeHolder extends RecyclerView.ViewHolder{

        TextView timeView;
        ImageView iconView;
        TextView nameView;
        TextView buttonView;
        ImageView firstPublishView;

        public NewGameNoticeHolder(View itemView) {
            super(itemView);
            timeView=(TextView)itemView.findViewById(R.id.time_tv);
            iconView=(ImageView)itemView.findViewById(R.id.avter_iv);
            nameView=(TextView)itemView.findViewById(R.id.game_name_tv);
            buttonView=(TextView)itemView.findViewById(R.id.bt_tv);
            firstPublishView=(ImageView)itemView.findViewById(R.id.is_first_publish_iv);
        }
    }
}
