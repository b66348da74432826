/*
 * Fills a RecyclerView with the user's games; each row shows an icon, a name, an optional usage
 * time, a message, a welfare count and an action button. setGames replaces the adapter's own list
 * and refreshes the whole view, and onCreateViewHolder and onBindViewHolder simply forward to
 * createHolder and bindHolder. Depending on the game's install and update state, the button either
 * opens the detail screen or launches the installed game. A tap elsewhere on the row always opens
 * the detail screen.
 */
package com.tortenex.gamecenter.view.mine_message.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.NewMyGameBean;
import com.tortenex.gamecenter.utils.AppPackageUtils;
import com.tortenex.gamecenter.utils.AppUsageUtils;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class NewMyGameAdapter extends RecyclerView.Adapter {
    private Context context = null;
    /**
     * Owned list that setGames copies into, so later changes to the caller's list are not seen
     * until setGames is called again.
     */
    private List<NewMyGameBean.MyGameBean> games = new ArrayList<>();

    public NewMyGameAdapter(Context context) {
        this.context = context;
    }

    public void setGames(List<NewMyGameBean.MyGameBean> datas) {
        games.clear();
        games.addAll(datas);
        notifyDataSetChanged();
    }

    public ItemHolder createHolder(ViewGroup parent, int viewType) {
        View view_inflated = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_game_new, parent, false);
        return new ItemHolder(view_inflated);
    }

    public void bindHolder(final ItemHolder holder, final int i) {
        final NewMyGameBean.MyGameBean bean = games.get(i);

        GlideImageLoader.loadImage(context, holder.ivGameIcon, bean.getGame_icon());
        holder.tvGameName.setText(bean.getGame_name());
        // An empty usage string hides the time view with INVISIBLE, which keeps its space so the
        // row layout does not shift; the usage lookup runs a second time when the text is shown.
        if (!AppUsageUtils.getAppUsageTime(context, bean.getGame_package()).isEmpty()) {
            holder.tvGameTime.setVisibility(View.VISIBLE);
            holder.tvGameTime.setText(AppUsageUtils.getAppUsageTime(context, bean.getGame_package()));
        } else {
            holder.tvGameTime.setVisibility(View.INVISIBLE);
        }

        holder.tvGameInfo.setText(bean.getMsg());
        // The count is joined directly to a fixed suffix, so a count of 3 gives "3" followed by
        // the suffix.
        holder.tvWelfare.setText(bean.getWelfare_count( ) + "项福利");
        holder.tvState.setText(bean.getBtn_txt());

        holder.tvState.setOnClickListener(new View.OnClickListener( ) {
            @Override
            public void onClick(View view) {
                // There are three cases: installed with an update available opens the detail
                // screen, installed and up to date starts the package's launch intent, and not
                // installed also opens the detail screen.
                if (AppPackageUtils.isPackageInstalled(context, bean.getGame_package())) {
                    if (AppPackageUtils.isUpdateAvailable(context,
                            bean.getGame_package(), bean.getGame_version( ))) {
                        context.startActivity(NewGameDetailActivity.createIntent(context, bean.getGameid( ), 0));
                    } else {
                        Intent intent = context.getPackageManager( )
                                .getLaunchIntentForPackage(bean.getGame_package( ));
                        context.startActivity(intent);
                    }
                } else {
                    context.startActivity(NewGameDetailActivity.createIntent(context, bean.getGameid( ), 0));
                }
            }
        });
        // Both listeners are set again on every bind and capture this bean, so a recycled row acts
        // on the item last bound to it.
        holder.itemView.setOnClickListener(new View.OnClickListener( ) {
            @Override
            public void onClick(View view) {
                context.startActivity(NewGameDetailActivity.createIntent(context, bean.getGameid( ), 0));
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ItemHolder instances.
        bindHolder((ItemHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return games.size( );
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_game_icon)
        RoundedImageView ivGameIcon;
        @Bind(R.id.tv_game_name)
        TextView tvGameName;
        @Bind(R.id.tv_game_time)
        TextView tvGameTime;
        @Bind(R.id.tv_game_info)
        TextView tvGameInfo;
        @Bind(R.id.tv_welfare)
        TextView tvWelfare;
        @Bind(R.id.tv_state)
        TextView tvState;
        @Bind(R.id.rv_label)
        RecyclerView rvLabel;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
