/*
 * Shows up to four of the user's games as rows. Each row has an icon, a name, an optional status
 * tag, and either a download button or a web-game button. onBindViewHolder fills a row from the
 * game's status and webgame fields and attaches click listeners. Tapping a row opens a screen
 * chosen by the status. For statuses 1 and 2 it also reports the click through reportStatus, sets
 * the status to 0 and rebinds the row so the tag disappears. The context is cast to
 * BaseDownloadActivity, so the adapter must be created with such an activity.
 */
package com.tortenex.gamecenter.view.main.adapter;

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

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.MineGamesBean;
import com.tortenex.gamecenter.custom_view.download.MineDownloadButton;
import com.tortenex.gamecenter.h5game.H5GameLauncher;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.download.NeedUpdateActivity;
import com.tortenex.gamecenter.view.gift.GiftDetailActivity;
import com.tortenex.gamecenter.view.web.WebActivity;

import java.util.List;

public class MineGameAdapter extends RecyclerView.Adapter<MineGameAdapter.ItemHolder> {

    /**
     * The adapter keeps the list passed to the constructor by reference. Only its first four
     * entries are ever displayed, as getItemCount shows.
     */
    private List<MineGamesBean.GamesBean> games;

    private Context context;

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_mine_game_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        final MineGamesBean.GamesBean game = games.get(position);
        // The icon is loaded only while the hosting activity's isActive flag is set. Otherwise the
        // ImageView keeps its previous image, which on a recycled holder can belong to another
        // game.
        if (((BaseDownloadActivity) context).isActive) {
            GlideImageLoader.loadImage(context, holder.ivIcon, game.getIcon());

        }
        holder.tvName.setText(game.getGame_name());
        // Statuses 1, 2 and 4 show a tag in the same colour and status 3 in opaque white. Any
        // other value hides the tag with GONE so it takes no space, and that includes 0 after a
        // click.
        switch (game.getStatus()) {
            case 1:
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvStatus.setText("新活动");
                holder.tvStatus.setTextColor(0xFFFFC000);
                break;
            case 2:
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvStatus.setText("新礼包");
                holder.tvStatus.setTextColor(0xFFFFC000);
                break;
            case 3:
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvStatus.setText("编辑推荐");
                holder.tvStatus.setTextColor(0xFFFFFFFF);
                break;
            case 4:
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvStatus.setText("有更新");
                holder.tvStatus.setTextColor(0xFFFFC000);
                break;
            default:
                holder.tvStatus.setVisibility(View.GONE);
        }


        // A webgame value of 0 gives the bean to the download button and shows it; any other value
        // shows the web-game button instead. Both branches set both visibilities because holders
        // are reused across rows.
        if (game.getWebgame() == 0){
            holder.downloadButton.setGameBean(game);
            holder.downloadButton.setVisibility(View.VISIBLE);
            holder.h5Btn.setVisibility(View.GONE);
        }
        else {
            holder.downloadButton.setVisibility(View.GONE);
            holder.h5Btn.setVisibility(View.VISIBLE);
        }

        holder.rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read at click time, not bind time. A row clicked again after its
                // status was cleared to 0 therefore falls through to the default case and opens
                // the detail screen.
                switch (game.getStatus()) {
                    case 1:
                        context.startActivity(WebActivity.newUrlIntent(context, game.getEvent_url()));
                        // Status 1 reports event type 2 and status 2 reports event type 1.
                        // Afterwards the status is set to 0 locally and notifyItemChanged rebinds
                        // the row, which hides its tag.
                        reportStatus(game.getGame_id(), 2);
                        game.setStatus(0);
                        notifyItemChanged(position);
                        break;
                    case 2:
                        context.startActivity(GiftDetailActivity.getStartIntent(context, game.getGame_id()));
                        reportStatus(game.getGame_id(), 1);
                        game.setStatus(0);
                        notifyItemChanged(position);
                        break;
                    case 4:
                        // Status 4 opens the update screen but does not clear the status, so the
                        // tag stays.
                        context.startActivity(NeedUpdateActivity.createIntent(context));
                        break;
                    case 3:
                        context.startActivity(NewGameDetailActivity.createIntent(context, game.getGame_id()));
                        break;
                    default:
                        context.startActivity(NewGameDetailActivity.createIntent(context, game.getGame_id()));
                        break;
                }
            }
        });

        holder.h5Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web-game launch uses the game's app id, game id and name, and does not
                // change the status.
                H5GameLauncher.start(context, game.getApp_id(), game.getGame_id(), game.getGame_name());
            }
        });
    }

    public MineGameAdapter(Context context, List<MineGamesBean.GamesBean> games) {
        this.context = context;
        this.games = games;
    }

    @Override
    public int getItemCount() {
        // Caps the row count at four: a list of 7 games yields 4 and a list of 3 yields 3. games
        // must not be null.
        return this.games.size() <= 4 ? this.games.size() : 4;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_status)
        TextView tvStatus;
        @Bind(R.id.rl_content)
        RelativeLayout rlContent;
        @Bind(R.id.tv_name)
        TextView tvName;

        @Bind(R.id.download_button)
        MineDownloadButton downloadButton;
        @Bind(R.id.h5_btn)
        TextView h5Btn;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The report's result is ignored because both result callbacks are empty. The local status is
     * cleared by the caller whether or not the report succeeds.
     */
    private void reportStatus(String gameId, int eventType){
        NetService.getInstance(context).mineGameClick(gameId, eventType, new ResponseCallBack() {
            @Override
            public void onSuccess(int status, Object object) {

            }

            @Override
            public void onFailure(int code, String msg, Throwable e) {

            }

            @Override
            public boolean isAlive() {
                return false;
            }
        });
    }
}
