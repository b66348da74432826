/*
 * Shows no-discount games with the same row layout and binding steps as the discounted list; only
 * the right-hand label is chosen differently. MoreNoDiscountActivity calls setData for a refresh
 * and addData for each later page. Each holder creates one PrivilegeTagAdapter and reuses it, and
 * each row tap opens the game's detail screen.
 */
package com.tortenex.gamecenter.view.no_discount.adapter;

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
import com.tortenex.gamecenter.bean.MoreNoDiscountBean;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.TextFormatter;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.main.adapter.PrivilegeTagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多不打折游戏adapter
 */

public class MoreNoDiscountAdapter extends RecyclerView.Adapter {
    /**
     * The adapter's own list of rows, built from setData and addData calls.
     */
    private List<MoreNoDiscountBean.NoDiscountListBean> items = new ArrayList<>();

    public void setData(List<MoreNoDiscountBean.NoDiscountListBean> results) {
        // A null list keeps the current rows and skips the redraw.
        if (results == null)
            return;
        items.clear();
        items.addAll(results);
        notifyDataSetChanged();
    }

    public void addData(List<MoreNoDiscountBean.NoDiscountListBean> results) {
        // Appends a page after the existing rows; unlike setData there is no null check, so null
        // makes addAll throw.
        items.addAll(results);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_no_discount_game, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).bindData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A static holder; it gets the context through itemView.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.game_icon)
        ImageView mGameIcon;
        @Bind(R.id.game_name)
        TextView mGameName;
        @Bind(R.id.game_intro)
        TextView mGameIntro;
        @Bind(R.id.info_btn)
        TextView mInfoBtn;
        @Bind(R.id.privilege_list)
        RecyclerView mPrivilegeList;
        @Bind(R.id.card_view)
        LinearLayout mCardView;
        private PrivilegeTagAdapter privilegeAdapter;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(final MoreNoDiscountBean.NoDiscountListBean bean) {
            // The host context must be a BaseDownloadActivity; the icon loads only while that
            // activity is active.
            if (((BaseDownloadActivity) itemView.getContext()).isActive)
                GlideImageLoader.loadRoundedImage(itemView.getContext(), mGameIcon, bean.getIcon());
            mGameName.setText(bean.getGame_name());
            mGameIntro.setText(bean.getGame_intro());
            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mPrivilegeList.setLayoutManager(manager);
            // Creates the tag adapter on the first bind, or whenever either side lacks it, and
            // reuses it afterwards.
            if (mPrivilegeList.getAdapter() == null || privilegeAdapter == null) {
                privilegeAdapter = new PrivilegeTagAdapter();
                mPrivilegeList.setAdapter(privilegeAdapter);
            }
            privilegeAdapter.updateData(bean.getPrivileges());
            // The listener captures this bind's bean, so a recycled row never opens the previous
            // game.
            mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.getContext().startActivity(NewGameDetailActivity.createIntent(view.getContext(), bean.getGame_id()));
                }
            });
            // Picks the label in order of priority: a non-empty bt_ratio is shown as it is;
            // otherwise a non-empty discount other than "10" goes through formatDiscountLabel;
            // otherwise the row shows 详情. For example, an empty ratio with discount "7" shows the
            // formatted label, and an empty ratio with discount "10" shows 详情.
            if (!TextUtils.isEmpty(bean.getBt_ratio())) {
                mInfoBtn.setText(bean.getBt_ratio());
            } else if (!TextUtils.isEmpty(bean.getDiscount()) && !TextUtils.equals("10", bean.getDiscount())) {
                mInfoBtn.setText(TextFormatter.formatDiscountLabel(bean.getDiscount()));
            } else {
                mInfoBtn.setText("详情");
            }
        }
    }
}
