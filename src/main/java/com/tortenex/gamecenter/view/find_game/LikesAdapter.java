/*
 * Shows recommended games as a RecyclerView list, with an optional footer row that holds a nested
 * list of user count entries. updateData replaces the games and swaps in a new userCounts list,
 * while addItems appends games, and both redraw everything. Positions below items.size() are game
 * rows, and position items.size() is the footer, which exists only while userCounts is non-empty.
 * Each game row builds its own label and privilege adapters and opens the game detail screen when
 * tapped.
 */
package com.tortenex.gamecenter.view.find_game;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.LikesRecommendedBean;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class LikesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Owned by the adapter: updateData and addItems copy entries into this list instead of keeping
     * the caller's list.
     */
    private List<LikesRecommendedBean.ListBean> items = new ArrayList<>();
    /**
     * Replaced by reference in updateData, unlike items, and the footer adapters read this same
     * list.
     */
    private List<LikesRecommendedBean.UserCount> userCounts = new ArrayList<>();

    public LikesAdapter(Context context) {
        this.context = context;
    }

    public void updateData(List<LikesRecommendedBean.ListBean> lists, List<LikesRecommendedBean.UserCount> userCounts) {
        // Assigned before notifyDataSetChanged so that getItemCount and the footer bind see the
        // new counts.
        this.userCounts = userCounts;
        items.clear();
        items.addAll(lists);
        notifyDataSetChanged();
    }

    public void addItems(List<LikesRecommendedBean.ListBean> lists) {
        items.addAll(lists);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //根据viewtype 创建 view
        if (1 == viewType) {
            // View type 1 comes only from getItemViewType at position items.size(); every other
            // type gets a game row.
            return new FooterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_likes_item_footer_item, parent, false));
        } else {
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.likes_item_list_item, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows are given the adapter's current userCounts on every bind.
        if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).bindData(items.get(position));
        } else if (holder instanceof FooterHolder) {
            FooterHolder footerHolder = (FooterHolder) holder;
            // A fresh LikesFooterAdapter is built on each bind because the holder's own adapter
            // wraps whatever list userCounts held when the holder was created.
            footerHolder.footerAdapter = new LikesFooterAdapter(userCounts);
            footerHolder.rvHotLabel.setAdapter(footerHolder.footerAdapter);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == items.size()) {// the position after the last game is the footer
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // Example: 5 games with 2 user counts give 6 rows, with position 5 as the footer; with no
        // user counts the result is 5 and no footer is ever requested.
        return items.size() + (userCounts.size() > 0 ? 1 : 0);
    }

    @OnClick(R.id.selection_btn)
    public void onViewClicked() {
    }

    /**
     * Non-static so the constructor can read the outer adapter's userCounts; its views come from
     * fragment_likes_item_footer_item.
     */
    class FooterHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_footer_layout)
        LinearLayout itemFooterLayout;
        @Bind(R.id.selection_btn)
        TextView selectionBtn;
        @Bind(R.id.rv_hot_label)
        RecyclerView rvHotLabel;
        LikesFooterAdapter footerAdapter;

        public FooterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // The tap reaches LikesActivity.showChooseLikes only when the row's context is that
            // activity; any other context ignores it.
            selectionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getContext() instanceof LikesActivity) {
                        ((LikesActivity) v.getContext()).showChooseLikes();
                    }
                }
            });
            rvHotLabel.setLayoutManager(linearLayoutManager);
            // Gives the nested list an adapter from construction on; onBindViewHolder replaces it
            // with one over the current userCounts.
            footerAdapter = new LikesFooterAdapter(userCounts);
            rvHotLabel.setAdapter(footerAdapter);
        }
    }

    /**
     * Static, so it reaches nothing of the outer adapter and gets all its data through bindData.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.game_icon)
        ImageView gameIcon;
        @Bind(R.id.game_name)
        TextView gameName;
        @Bind(R.id.label_list)
        RecyclerView labelList;
        @Bind(R.id.discount_btn)
        AutofitTextView discountBtn;
        @Bind(R.id.privilege_list)
        RecyclerView privilegeList;
        @Bind(R.id.card_view)
        LinearLayout cardView;
        LikesLabelAdapter labelAdapter;
        LikesPrivilegeAdapter privilegeAdapter;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called on every bind, including rebinds of recycled holders, so it rebuilds both nested
         * adapters and resets every listener instead of keeping state from the previous game.
         */
        public void bindData(final LikesRecommendedBean.ListBean bean) {
            labelAdapter = new LikesLabelAdapter(itemView.getContext(), bean.getLabel());
            labelList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            labelList.setAdapter(labelAdapter);
            privilegeAdapter = new LikesPrivilegeAdapter(itemView.getContext(), bean.getPrivileges());
            privilegeList.setAdapter(privilegeAdapter);
            privilegeList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            // A discount of "10" shows a fixed label instead of a discount; any other value, such
            // as "8", shows as "8折起".
            if (bean.getDiscount().equals("10")) {
                discountBtn.setText("详情");
            } else {
                discountBtn.setText(bean.getDiscount() + "折起");
            }
            gameName.setText(bean.getGamename());
            Glide.with(itemView.getContext()).load(bean.getIcon()).asBitmap()
                    .into(gameIcon);
            // Both the discount button and the whole card open NewGameDetailActivity for this
            // game's id, which is captured through the final bean.
            discountBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemView.getContext().startActivity(NewGameDetailActivity.createIntent(itemView.getContext(), bean.getGameid()));
                }
            });
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemView.getContext().startActivity(NewGameDetailActivity.createIntent(itemView.getContext(), bean.getGameid()));
                }
            });
        }
    }
}
