/*
 * Lists games that have updates, with one button per row whose label, style and click handling
 * depend on the game's current install state. setItems copies the given list into the adapter's
 * own list and redraws everything. Each bind asks GameDownloadManager for the state, stores it
 * back into the bean and picks the button style. The shared click listener receives the button,
 * whose tag holds the row position.
 */
package com.tortenex.gamecenter.view.download.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.NeedUpdateGamesBean;
import com.tortenex.gamecenter.download.GameDownloadManager;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.ArrayList;
import java.util.List;

public class NeedUpdateAdapter extends RecyclerView.Adapter<NeedUpdateAdapter.ItemHolder> {

    private Context context;
    private List<NeedUpdateGamesBean.UpdateGamesBean> items = new ArrayList<>();
    private View.OnClickListener clickListener;

    public NeedUpdateAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    public void setItems(List<NeedUpdateGamesBean.UpdateGamesBean> items) {
        // A null list is ignored and the current rows stay; an empty list clears them.
        if (items == null) return;
        this.items.clear();
        // Copies the entries, so later changes to the caller's list do not reach the adapter until
        // setItems is called again.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_need_update_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        NeedUpdateGamesBean.UpdateGamesBean bean = items.get(position);
        if (((BaseDownloadActivity) context).isActive)
            GlideImageLoader.loadRoundedImageWithRadius(context, holder.icon, bean.getIcon(), 4);
        holder.gameName.setText(bean.getGame_name());
        holder.gameInfo.setText(bean.getCategory() + "  " + bean.getSize());
        holder.gameIntro.setText(bean.getGame_intro());
        holder.tvButton.setTag(position);
        // Refreshes the bean's state on every bind, so a row's button follows downloads started
        // after the list was loaded.
        bean.setState(GameDownloadManager.getInstance(context).getInstallState(bean.getGame_id(), bean.getGame_pkg()));
        switch (bean.getState()) {
            // States 3843, 3847 and 3848 show a grey "下载中" label with the click listener removed;
            // clearing it matters because a recycled holder keeps the listener from an earlier
            // row.
            case 3843:
            case 3847:
            case 3848:
                holder.tvButton.setText("下载中");
                holder.tvButton.setBackgroundResource(R.drawable.round_button_grey_solid);
                holder.tvButton.setOnClickListener(null);
                break;
            // Every other state, including any unlisted value, shows the pink "更新" button wired to
            // the shared listener.
            default:
                holder.tvButton.setText("更新");
                holder.tvButton.setBackgroundResource(R.drawable.round_button_gradient_pink_solid_bg);
                holder.tvButton.setOnClickListener(clickListener);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.icon)
        ImageView icon;
        @Bind(R.id.game_name)
        TextView gameName;
        @Bind(R.id.game_info)
        TextView gameInfo;
        @Bind(R.id.game_intro)
        TextView gameIntro;
        @Bind(R.id.tv_button)
        TextView tvButton;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
