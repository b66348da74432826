/*
 * Binds the open-service rows: a rounded icon, an optional time, the game name and a button text
 * taken from the bean's service field. The first-release badge exists in the holder but is always
 * hidden here. Only the whole row has a listener: it logs through AnalyticsTracker and opens
 * NewGameDetailActivity with the game id read at click time.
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

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.HomePageOpenServiceBean;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;

import java.util.List;

public class OpenServiceAdapter extends RecyclerView.Adapter<OpenServiceAdapter.OpenServiceHolder>{

    private Context context;
    private List<HomePageOpenServiceBean.OpenServiceBean> services;

    public OpenServiceAdapter(Context context, List<HomePageOpenServiceBean.OpenServiceBean> services){
        this.context=context;
        this.services=services;
    }

    @Override
    public OpenServiceHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return new OpenServiceHolder(LayoutInflater.from(context).inflate(R.layout.item_open_service,parent,false));
    }

    @Override
    public void onBindViewHolder(OpenServiceHolder holder,final int position){
        // Loaded through GlideImageLoader with a corner radius of 6.
        GlideImageLoader.loadRoundedImageWithRadius(context, holder.iconView, services.get(position).getGame_icon(), 6);
        // A null or empty time leaves the slot INVISIBLE so the row keeps its layout.
        if(TextUtils.isEmpty(services.get(position).getTime())){
            holder.timeView.setVisibility(View.INVISIBLE);
        }else {
            holder.timeView.setVisibility(View.VISIBLE);
            holder.timeView.setText(services.get(position).getTime());
        }
       // Set on every bind regardless of the bean, so no row shows the badge.
       holder.firstPublishView.setVisibility(View.GONE);
        holder.nameView.setText(services.get(position).getGame_name());
        // The button only shows text; no listener is set on it.
        holder.buttonView.setText(services.get(position).getService());
        // The list is indexed with the position captured at bind when the row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.trackNewGameOpenServiceClick(context);
                context.startActivity(NewGameDetailActivity.createIntent(context,services.get(position).getGameid()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    /**
     * Uses the same view ids as the notice rows, and each view is looked up once in the
     * constructor.
     */
    static class OpenServiceHolder extends RecyclerView.ViewHolder{

        TextView timeView;
        ImageView iconView;
        TextView nameView;
        TextView buttonView;
        ImageView firstPublishView;

        public OpenServiceHolder(View itemView) {
            super(itemView);
            timeView=(TextView)itemView.findViewById(R.id.time_tv);
            iconView=(ImageView)itemView.findViewById(R.id.avter_iv);
            nameView=(TextView)itemView.findViewById(R.id.game_name_tv);
            buttonView=(TextView)itemView.findViewById(R.id.bt_tv);
            firstPublishView=(ImageView)itemView.findViewById(R.id.is_first_publish_iv);
        }
    }
}
