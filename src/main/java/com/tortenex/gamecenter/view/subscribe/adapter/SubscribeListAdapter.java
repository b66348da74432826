/*
 * Shows the subscription list. Each row fills a game's name, info, intro and reservation text from
 * a SubscribeBean, picks a discount or ratio badge, nests a horizontal privilege-tag list, shows
 * at most three tip tags, and styles the action button from the reservation state. setBeans
 * replaces the backing list and addBeans appends to it, each followed by a full refresh, and both
 * ignore null. Tapping a row opens the game's detail screen for its game id.
 */
package com.tortenex.gamecenter.view.subscribe.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameTipBean;
import com.tortenex.gamecenter.bean.SubscribeBean;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SubscribeListAdapter extends RecyclerView.Adapter<SubscribeListAdapter.holder> {
    private Context context;
    /**
     * Owned by the adapter: setBeans and addBeans copy elements into it, so the caller's list can
     * change afterwards without affecting the rows.
     */
    private List<SubscribeBean> beans = new ArrayList<>();

    public SubscribeListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public holder onCreateViewHolder(ViewGroup parent,   int viewType) {
        return new holder(LayoutInflater.from(context).inflate(R.layout.item_subscribe_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final holder holder,   int position) {
        final SubscribeBean subscribeBean = beans.get(position);
        // Glide is asked for the icon only when the context is a BaseDownloadActivity whose
        // isActive flag is set; any other context leaves ivIcon untouched.
        if (context instanceof BaseDownloadActivity) {
            if (((BaseDownloadActivity) context).isActive) {
                GlideImageLoader.loadRoundedImage(context, holder.ivIcon, subscribeBean.getIcon());
            }
        }
        holder.tvGameName.setText(subscribeBean.getGame_name());
        holder.tvTime.setText(subscribeBean.getInfo());
        holder.tvDesc.setText(subscribeBean.getGame_intro());
        holder.giveTip.setText(subscribeBean.getReservation());

        // Discount takes precedence over bt_ratio, so a bean with both shows only the discount
        // with its suffix. With neither, the badge is INVISIBLE and so still holds its space in
        // the row.
        if (!TextUtils.isEmpty(subscribeBean.getDiscount())) {
            holder.tvDiscount.setText(subscribeBean.getDiscount() + "折");
            holder.tvDiscount.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(subscribeBean.getBt_ratio())) {
            holder.tvDiscount.setText(subscribeBean.getBt_ratio());
            holder.tvDiscount.setVisibility(View.VISIBLE);
        } else {
            holder.tvDiscount.setVisibility(View.INVISIBLE);
        }
        // A fresh listener on each bind captures this position's bean, so a recycled row opens the
        // game it currently shows.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(NewGameDetailActivity.createIntent(context, subscribeBean.getGame_id()));
            }
        });
        // A new layout manager and a new SubscribePrivilegeTagAdapter are set on every bind,
        // replacing those left from the row's previous game.
        holder.rvPrivilege.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.rvPrivilege.setAdapter(new SubscribePrivilegeTagAdapter(subscribeBean.getPrivileges()));
        // Without tips the tags of the game bound before are removed.
        if (subscribeBean.getTips() != null) {
            // 游戏标签
            holder.tflTips.setAdapter(new TagAdapter<GameTipBean>(subscribeBean.getTips()) {
                @Override
                public int getCount() {
                    // Caps the tags at three even when the bean holds more; for example, five tips
                    // show only the first three.
                    return subscribeBean.getTips().size() > 3 ? 3 : subscribeBean.getTips().size();
                }

                @Override
                public View getView(FlowLayout parent, int position, GameTipBean tipBean) {
                    // Inflated against tflTips with attachToRoot false, so the flow layout's
                    // params apply while the flow layout itself adds the view.
                    TextView tag = (TextView) LayoutInflater.from(context)
                            .inflate(R.layout.layout_game_tips_item_bule, holder.tflTips, false);
                    tag.setText(tipBean.getName());
                    return tag;
                }
            });
        } else {
            holder.tflTips.removeAllViews();
        }

        holder.tflTips.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return false;
            }
        });
        // 判断预约状态
        switch (subscribeBean.getHas_reserved()) {
            case 2:
            case 3:
            case 5: {
                holder.tvButton.setText("详情");
                holder.tvButton.setBackgroundResource(R.drawable.round_button_pink_stroke_bg);
                holder.tvButton.setTextColor(Color.parseColor("#FF81AD"));
            }
            break;
            case 4: {
                holder.tvButton.setText("已预约");
                holder.tvButton.setBackgroundResource(R.drawable.round_button_pink_stroke_bg);
                holder.tvButton.setTextColor(Color.parseColor("#FF81AD"));
            }
            break;
            default: {
                holder.tvButton.setText("可预约");
                holder.tvButton.setBackgroundResource(R.drawable.round_button_gradient_pink_solid_bg);
                holder.tvButton.setTextColor(Color.parseColor("#ffffff"));
            }
        }
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * A null list leaves the current rows as they are instead of clearing them.
     */
    public void setBeans(List<SubscribeBean> beans) {
        if (beans == null) {
            return;
        }
        this.beans.clear();
        this.beans.addAll(beans);
        notifyDataSetChanged();
    }

    /**
     * Adds the new items after the existing ones. notifyDataSetChanged rebinds every row, not only
     * the appended ones.
     */
    public void addBeans(List<SubscribeBean> beans) {
        if (beans == null) {
            return;
        }
        this.beans.addAll(beans);
        notifyDataSetChanged();
    }

    static class holder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_game_name)
        TextView tvGameName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        @Bind(R.id.rv_privilege)
        RecyclerView rvPrivilege;
        @Bind(R.id.tv_button)
        TextView tvButton;
        @Bind(R.id.card_view)
        LinearLayout cardView;
        @Bind(R.id.tv_discount)
        TextView tvDiscount;
        @Bind(R.id.give_tip)
        TextView giveTip;
        @Bind(R.id.tfl_tips)
        TagFlowLayout tflTips;

        holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
