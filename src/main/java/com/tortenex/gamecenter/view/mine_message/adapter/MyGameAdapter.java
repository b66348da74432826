/*
 * Shows the user's games as cards. Each card has a download button, a status line, four entries
 * (gift, event, new server, message) and a new-marker image per entry. setGames copies a list in
 * and refreshes, and bindGame then fills one card, showing each marker from one bit of the game's
 * status value. Tapping an entry logs an analytics event, reports the click to the server through
 * the holder, and hides that marker on screen. It then opens the matching screen, or shows a toast
 * when there is nothing to open. Each holder is also its WaveDownloadButton's status listener, so
 * the button's status text lands in tvStatus.
 */
package com.tortenex.gamecenter.view.mine_message.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.MineGamesBean;
import com.tortenex.gamecenter.custom_view.download.WaveDownloadButton;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.gift.GiftDetailActivity;
import com.tortenex.gamecenter.view.mine_message.SingleMinemsgActivity;
import com.tortenex.gamecenter.view.new_game.SingleOpenServiceActivity;
import com.tortenex.gamecenter.view.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class MyGameAdapter extends RecyclerView.Adapter {

    /**
     * The adapter owns this list. setGames replaces its contents rather than the reference, so
     * later edits to the caller's list do not appear here.
     */
    private List<MineGamesBean.GamesBean> games = new ArrayList<>();
    private Context context;

    public MyGameAdapter(Context context) {
        this.context = context;
    }

    public void setGames(List<MineGamesBean.GamesBean> games) {
        // A null list is ignored and the current games stay. An empty list clears all cards.
        if (games == null) return;
        this.games.clear();
        this.games.addAll(games);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGame((ItemHolder) holder, position);
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses my_game_page_item. attachToRoot is false so that
        // RecyclerView adds the view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_game_page_item, parent, false);
        return new ItemHolder(inflate);
    }

    public void bindGame(final ItemHolder holder, int position) {

        // The listeners below capture this game object, not the position, so each one acts on the
        // game shown at bind time.
        final MineGamesBean.GamesBean game = games.get(position);

        GlideImageLoader.loadImage(context, holder.ivIcon, game.getIcon());
        holder.tvGameName.setText(game.getGame_name());
        holder.tvGameInfo.setText(game.getMsg());
        // Status text from the button is routed to this holder's setStatus, which writes it into
        // tvStatus.
        holder.wave.setStatusListener(holder);
        holder.wave.setGameBean(game);
        // Status bits: 1 gift, 2 event, 4 new server, 8 message
        if ((game.getStatus() & 1) > 0) {
            holder.ivGiftNew.setVisibility(View.VISIBLE);
        } else {
            holder.ivGiftNew.setVisibility(View.GONE);
        }
        // With status 5 (1 + 4), this test and the message test fail, while the gift and
        // new-server markers show. Each marker is set both ways because holders are recycled.
        if ((game.getStatus() & 2) > 0) {
            holder.ivEventNew.setVisibility(View.VISIBLE);
        } else {
            holder.ivEventNew.setVisibility(View.GONE);
        }
        if ((game.getStatus() & 4) > 0) {
            holder.ivNewServiceNew.setVisibility(View.VISIBLE);
        } else {
            holder.ivNewServiceNew.setVisibility(View.GONE);
        }
        if ((game.getStatus() & 8) > 0) {
            holder.ivMessageNew.setVisibility(View.VISIBLE);
        } else {
            holder.ivMessageNew.setVisibility(View.GONE);
        }
        holder.tvGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every entry click logs through trackMyGameGiftClick, with a label naming the
                // entry plus the game's id and name.
                AnalyticsTracker.trackMyGameGiftClick(context, "礼包", game.getGame_id(), game.getGame_name());
                // The entry codes 1 to 4 sent to the server do not follow the status bits 1, 2, 4,
                // 8. For example, gift is 1 in both, but new server is 3 while its bit is 4.
                holder.reportEntryClick(context, game.getGame_id(), 1);
                // Only the marker view is hidden and game.getStatus() is unchanged, so the marker
                // shows again if the row is rebound with the same data.
                holder.ivGiftNew.setVisibility(View.GONE);
                // A grab_num above zero opens the gift detail screen. Zero or less shows a
                // no-gifts toast.
                if (game.getGrab_num() > 0) {
                    context.startActivity(GiftDetailActivity.getStartIntent(context, game.getGame_id()));
                } else {
                    ToastUtils.showToast(context, "该游戏暂无礼包！");
                }
            }
        });

        holder.tvEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.trackMyGameGiftClick(context, "活动", game.getGame_id(), game.getGame_name());
                holder.reportEntryClick(context, game.getGame_id(), 2);
                holder.ivEventNew.setVisibility(View.GONE);
                // The event URL is used only when status bit 2 is set and the URL is non-empty.
                // Otherwise events_num chooses between the game detail screen, opened with 1 as
                // its third argument, and a no-events toast.
                if ((game.getStatus() & 2) > 0 && !TextUtils.isEmpty(game.getEvent_url())) {
                    context.startActivity(WebActivity.newUrlIntent(context, game.getEvent_url()));
                } else {
                    if (game.getEvents_num() > 0) {
                        context.startActivity(NewGameDetailActivity.createIntent(context, game.getGame_id(), 1));
                    } else {
                        ToastUtils.showToast(context, "该游戏暂无活动！");
                    }
                }

            }
        });
        holder.tvNewService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.trackMyGameGiftClick(context, "新服", game.getGame_id(), game.getGame_name());
                holder.reportEntryClick(context, game.getGame_id(), 3);
                holder.ivNewServiceNew.setVisibility(View.GONE);
                // A service_num above zero opens SingleOpenServiceActivity for this game.
                // Otherwise a no-new-server toast is shown.
                if (game.getService_num() > 0) {
                    context.startActivity(SingleOpenServiceActivity.newIntent(context, game.getGame_id()));
                } else {
                    ToastUtils.showToast(context, "该游戏暂无新服！");
                }
            }
        });

        holder.tvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.trackMyGameGiftClick(context, "动态", game.getGame_id(), game.getGame_name());
                holder.reportEntryClick(context, game.getGame_id(), 4);
                holder.ivMessageNew.setVisibility(View.GONE);
                // This follows the same pattern as events, using bit 8 and message_url. The
                // fallback screen is keyed by app_id, not game_id.
                if ((game.getStatus() & 8) > 0 && !TextUtils.isEmpty(game.getMessage_url())) {
                    context.startActivity(WebActivity.newUrlIntent(context, game.getMessage_url()));
                } else {
                    if (game.getMessage_num() > 0) {
                        context.startActivity(SingleMinemsgActivity.newIntent(context, game.getApp_id()));
                    } else {
                        ToastUtils.showToast(context, "该游戏暂无动态！");
                    }
                }
            }
        });

    }

    /**
     * Being static, the holder keeps no reference to the adapter. reportEntryClick therefore
     * receives its context from the caller.
     */
    static class ItemHolder extends RecyclerView.ViewHolder implements WaveDownloadButton.StatusListener {

        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.card_view)
        CardView cardView;
        @Bind(R.id.tv_game_name)
        TextView tvGameName;
        @Bind(R.id.tv_game_info)
        TextView tvGameInfo;
        @Bind(R.id.tv_gift)
        TextView tvGift;
        @Bind(R.id.tv_event)
        TextView tvEvent;
        @Bind(R.id.tv_new_service)
        TextView tvNewService;
        @Bind(R.id.tv_message)
        TextView tvMessage;
        @Bind(R.id.iv_new_service_new)
        ImageView ivNewServiceNew;
        @Bind(R.id.iv_message_new)
        ImageView ivMessageNew;
        @Bind(R.id.iv_gift_new)
        ImageView ivGiftNew;
        @Bind(R.id.iv_event_new)
        ImageView ivEventNew;
        @Bind(R.id.wave)
        WaveDownloadButton wave;
        @Bind(R.id.tv_status)
        TextView tvStatus;

        ItemHolder(View itemView) {
            super(itemView);
            // Fills every @Bind field, so the views exist before bindGame touches them.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called by the WaveDownloadButton this holder was registered on in bindGame.
         */
        @Override
        public void setStatus(String txt) {
            tvStatus.setText(txt);
        }

        // Reports which entry (1 gift, 2 event, 3 new server, 4 message) was clicked; the result is ignored
        private void reportEntryClick(Context context, String gameId, int entryType) {
            NetService.getInstance(context).mineGameClick(gameId, entryType, new ResponseCallBack() {
                @Override
                public void onSuccess(int code, Object obj) {

                }

                @Override
                public void onFailure(int code, String msg, Throwable e) {

                }

                @Override
                public boolean isAlive() {
                    return true;
                }
            });
        }
    }
}
