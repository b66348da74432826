/*
 * Renders one game entry of a recycle result list as an icon and name row, and turns a tap on the
 * row into a game detail screen. The adapter calls onCreateViewHolder, which stores the parent's
 * context and inflates the row, and then onBindViewHolder, which fills the row from a GameArrBean.
 * The stored context is cast to BaseDownloadActivity for the icon guard and to Activity so the
 * screen can finish after a tap.
 */
package com.tortenex.gamecenter.view.recycle.binder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.RecycleResultBean;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import me.drakeet.multitype.ItemViewBinder;

public class GameArrBinder extends ItemViewBinder {

    /**
     * Set each time a holder is created, from the RecyclerView's context; bind and the click
     * listener read it, and the adapter's create-before-bind order makes sure it is set first.
     */
    private Context context;

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        bind((ItemHolder) viewHolder, (RecycleResultBean.GameArrBean) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.layout_content)
        RelativeLayout layoutContent;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    protected ItemHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        context = parent.getContext();
        View itemView = inflater.inflate(R.layout.layout_recycle_result_item, parent, false);
        return new ItemHolder(itemView);
    }

    protected void bind(ItemHolder holder, final RecycleResultBean.GameArrBean bean) {
        // The cast throws ClassCastException if the list is hosted outside a BaseDownloadActivity.
        // When isActive is false no icon load starts and the image view keeps whatever it showed
        // before.
        BaseDownloadActivity downloadActivity = (BaseDownloadActivity) context;
        if (downloadActivity.isActive) {
            Glide.with(context)
                    .load(bean.getIcon())
                    .asBitmap()
                    .into(holder.ivIcon);
        }

        holder.tvName.setText(bean.getGame_name());

        holder.layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Webgame values 0 and 1 both open NewGameDetailActivity with the game id; any
                // other value starts nothing, and the current activity is still finished below.
                switch (bean.getWebgame()) {
                    case 0:
                        context.startActivity(NewGameDetailActivity.createIntent(context, bean.getGame_id()));
                        break;
                    case 1:
                        context.startActivity(NewGameDetailActivity.createIntent(context, bean.getGame_id()));
                        break;
                }
                ((Activity) context).finish();
            }
        });

    }

}
