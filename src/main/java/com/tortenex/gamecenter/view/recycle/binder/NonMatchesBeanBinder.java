/*
 * Renders a game whose apply button only reports that the recharge amount misses the buy-back
 * minimum, using the same row layout as the matching games list. The apply button always looks
 * grey but can still be clicked, and a tap only shows that toast. The detail link opens
 * CostDetailActivity for the game's app id and recycle style. The constructor's context must be a
 * BaseDownloadActivity, whose isActive flag decides whether the icon is loaded.
 */
package com.tortenex.gamecenter.view.recycle.binder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.RecycleGamesBean;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.recycle.CostDetailActivity;

import me.drakeet.multitype.ItemViewBinder;

public class NonMatchesBeanBinder extends ItemViewBinder {

    private Context context;

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        bind((ItemHolder) viewHolder, (RecycleGamesBean.NonMatchesBean) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    /**
     * Binds the same view ids as the matching list's holder, because both inflate
     * layout_recycle_games_item. No background is saved, since this list never shows the active
     * apply style.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_apply)
        TextView tvApply;
        @Bind(R.id.tv_detail)
        TextView tvDetail;
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_gamename)
        TextView tvGamename;
        @Bind(R.id.tv_percentage)
        TextView tvPercentage;
        @Bind(R.id.tv_valid_cost)
        TextView tvValidCost;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public NonMatchesBeanBinder(Context context) {
        this.context = context;
    }

    protected ItemHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.layout_recycle_games_item, parent, false);
        return new ItemHolder(itemView);
    }

    protected void bind(ItemHolder holder, final RecycleGamesBean.NonMatchesBean bean) {

        BaseDownloadActivity downloadActivity = (BaseDownloadActivity) context;
        if (downloadActivity.isActive) {
            Glide.with(context)
                    .load(bean.getIcon())
                    .asBitmap()
                    .into(holder.ivIcon);
        }

        holder.tvGamename.setText(bean.getGame_name());
        holder.tvPercentage.setText(bean.getRecycle_info());

        // Stores the holder's position as a tag on the detail view; the listener below uses the
        // captured bean instead.
        holder.tvDetail.setTag(getPosition(holder));

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (v.getId()) {
                    case R.id.tv_apply:
                        ToastUtils.showToast(context, "充值金额不满足回购最低标准");
                        break;
                    case R.id.tv_detail:
                        context.startActivity(CostDetailActivity.newIntent(context, bean.getApp_id(), bean.getRegame_style()));
                        break;
                }
            }
        };

        // Text, grey background and listener are set on every bind, so a recycled holder always
        // ends up in the same state whatever it showed before.
        holder.tvApply.setText("申请");
        holder.tvApply.setBackgroundResource(R.drawable.round_button_grey_solid);
        holder.tvApply.setOnClickListener(clickListener);

        holder.tvDetail.setOnClickListener(clickListener);

    }

}
