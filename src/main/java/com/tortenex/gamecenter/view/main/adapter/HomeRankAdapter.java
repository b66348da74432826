/*
 * Feeds a RecyclerView with a ranked list of games followed by one footer row. getItemCount
 * reserves a slot past the games, getItemViewType marks it as type 1, and onCreateViewHolder
 * inflates a footer or game row by that type. onBindViewHolder then routes to ItemHolder.bindData
 * or toggles the footer from showFooter. The source string given at construction is passed to each
 * row's click tracking.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.bean.GameTipBean;
import com.tortenex.gamecenter.bean.event.CustomDialogShowEvent;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.search.TipGamesActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeRankAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Owned by the adapter: setItems copies the caller's games into it, so later changes to the
     * caller's list do not reach the rows.
     */
    private List<GameBean> items = new ArrayList<>();
    private String source;
    /**
     * Read only when the footer row is bound, so changing it alone does not rebind that row.
     */
    private boolean showFooter = false;

    public HomeRankAdapter(Context context, String source) {
        this.context = context;
        this.source = source;
    }

    public void setItems(List<GameBean> items) {
        // A null list is ignored, leaving the current rows and skipping the refresh.
        if (items == null) {
            return;
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 comes only from getItemViewType for the slot after the last game; any other type
        // gets a game row.
        if (1 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_footer,
                    parent, false);
            return new FooterHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_rank_game_item, parent, false);
            return new ItemHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holder type decides the branch, so the items lookup runs only for game rows, whose
        // positions are below items.size().
        if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).bindData(items.get(position), position, source);
        } else if (holder instanceof FooterHolder) {
            FooterHolder footerHolder = (FooterHolder) holder;
            // Hidden means GONE plus zero height, so the footer takes no space; showing restores
            // WRAP_CONTENT height.
            if (showFooter) {
                footerHolder.llFooter.setVisibility(View.VISIBLE);
                footerHolder.llFooter.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
            } else {
                footerHolder.llFooter.setVisibility(View.GONE);
                footerHolder.llFooter.getLayoutParams().height = 0;
            }
        }
    }

    // The position after the last game is the footer (view type 1)
    @Override
    public int getItemViewType(int position) {
        // With three games the count is 4, positions 0 to 2 are games and position 3 is the
        // footer; an empty list yields only the footer at position 0.
        if (position == (items.size())) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.game_icon)
        ImageView mGameIcon;

        @Bind(R.id.game_name)
        TextView mGameName;

        @Bind(R.id.game_intro)
        TextView mGameIntro;

        @Bind(R.id.discount_btn)
        TextView mDiscountBtn;

        @Bind(R.id.rank_num_img)
        TextView mRankNumImg;

        @Bind(R.id.tv_discount_num)
        TextView discountNumTv;

        @Bind(R.id.tfl_tips)
        TagFlowLayout tflTips;

        @Bind(R.id.card_view)
        LinearLayout mCardView;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(final GameBean gameBean, final int position, final String source) {
            // Rank shown is one-based, so the row at position 0 reads 1.
            mRankNumImg.setText(String.valueOf(position + 1));

            // The welfare label shows with its count only when the count is positive, and is
            // hidden otherwise so a recycled row does not keep an old label.
            if (gameBean.getWelfare_count() > 0) {
                discountNumTv.setVisibility(View.VISIBLE);
                discountNumTv.setText(gameBean.getWelfare_count() + "项福利");
            } else {
                discountNumTv.setVisibility(View.GONE);
            }

            // The cast requires the hosting context to be a BaseDownloadActivity; the icon loads
            // only while its isActive flag is set.
            if (((BaseDownloadActivity) itemView.getContext()).isActive) {
                GlideImageLoader.loadRoundedImage(itemView.getContext(), mGameIcon, gameBean.getIcon());
            }

            mGameName.setText(gameBean.getGame_name());
            mGameIntro.setText(gameBean.getGame_intro());
            mDiscountBtn.setText(gameBean.getDiscount());

            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            tflTips.setAdapter(new TagAdapter<GameTipBean>(gameBean.getTips()) {
                @Override
                public View getView(FlowLayout parent, int position, GameTipBean bean) {
                    TextView tv = (TextView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.tips_game_orange, tflTips, false);
                    tv.setText(bean.getName());
                    return tv;
                }
            });

            tflTips.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // The tag's position indexes the same getTips list the tag adapter was built
                    // from, and that tip's id, type as text and name open TipGamesActivity.
                    itemView.getContext().startActivity(TipGamesActivity.createIntent(itemView.getContext(),
                            gameBean.getTips().get(position).getTip_id(),
                            gameBean.getTips().get(position).getType() + "",
                            gameBean.getTips().get(position).getName()));
                    return false;
                }
            });

            // Tapping the card opens the game's detail screen and then records the click with the
            // adapter's source, game id and name.
            mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.getContext().startActivity(NewGameDetailActivity.createIntent(v.getContext(), gameBean.getGame_id()));
                    AnalyticsTracker.trackHomeRankItemClick(v.getContext(), source, gameBean.getGame_id(), gameBean.getGame_name());
                }
            });
        }

    }

    static class FooterHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_footer)
        TextView tvFooter;
        @Bind(R.id.ll_footer)
        LinearLayout llFooter;

        FooterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The footer text and click action never vary, so they are set once when the holder is
            // built rather than on each bind.
            tvFooter.setText(Html.fromHtml("已达底线<br/>还没找到中意的游戏？立即<font color=#54AEFF>提交游戏需求</font>让小编知道"));
            tvFooter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping posts a CustomDialogShowEvent on the default EventBus; whichever
                    // subscriber is registered decides what follows.
                    EventBus.getDefault().post(new CustomDialogShowEvent());
                }
            });
        }
    }
}
