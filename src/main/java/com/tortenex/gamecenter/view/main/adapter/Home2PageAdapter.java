/*
 * Adapts a list of Home2PageItem values to the home grid: the constructor maps each item type to a
 * layout, and convert fills that layout per row. Each type binds its own views, tags the tappable
 * view with its target under that view's own id, and registers the id as a child click so the
 * host's listener gets the tap. Game rows attach a FlyListener to their download button, and it
 * calls fly to animate the row icon toward downloadIcon; fly does nothing until setAnimViews has
 * been called. All image loading goes through load, which needs the row context to be a
 * BaseDownloadActivity.
 */
package com.tortenex.gamecenter.view.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.bean.HomeBean;
import com.tortenex.gamecenter.bean.item.Home2PageItem;
import com.tortenex.gamecenter.custom_view.download.MultiDownloadButton;
import com.tortenex.gamecenter.download.DownloadListener2;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

import java.util.List;

/**
 * The old home grid (Home2Fragment), one layout per Home2PageItem type. Taps reach the fragment's
 * OnItemChildClickListener through the child ids registered here; each tapped view carries its
 * target as a tag under its own id.
 */
public class Home2PageAdapter extends BaseMultiItemQuickAdapter<Home2PageItem> {

    /**
     * Coordinate origin for the flight animation. It stays null until setAnimViews is called, and
     * fly returns early while it is null.
     */
    private ViewGroup mainLayout;
    /**
     * Target of the flight; its window position minus mainLayout's gives the end translation of
     * animView.
     */
    private View downloadIcon;
    /**
     * One view reused for every flight; a running animation is cancelled before a new one starts.
     */
    private ImageView animView;

    /**
     * Types 1-3 share one image layout, and 14 and NEW_GAMES share the strip layout. convert
     * therefore tells them apart by item type, not by layout.
     */
    public Home2PageAdapter(List<Home2PageItem> data) {
        super(data);
        // 1-3 section images, 4-5 section titles, 11-13 game rows, 14 welfare strip, 15 H5 rows,
        // NEW_GAMES the new-game strip, 17 the ranking row
        for (int type = 1; type <= 3; type++) addItemType(type, R.layout.item_home2_image);
        addItemType(4, R.layout.item_home2_title);
        addItemType(5, R.layout.item_home2_title);
        for (int type = 11; type <= 13; type++) addItemType(type, R.layout.item_home2_game);
        addItemType(14, R.layout.item_home2_strip);
        addItemType(15, R.layout.item_home2_h5);
        // Same strip layout as type 14; convert shows its ll_title header only for NEW_GAMES.
        addItemType(Home2PageItem.NEW_GAMES, R.layout.item_home2_strip);
        addItemType(17, R.layout.item_home2_ranking);
    }

    /**
     * animView (a child of mainLayout) flies a game's icon to downloadIcon when that game's download
     * starts from its row.
     */
    public void setAnimViews(ViewGroup mainLayout, View downloadIcon, ImageView animView) {
        this.mainLayout = mainLayout;
        this.downloadIcon = downloadIcon;
        this.animView = animView;
    }

    /**
     * The switch keys on item type. A type without a case here leaves the row's views as they
     * were, including content from a recycled row.
     */
    @Override
    protected void convert(BaseViewHolder helper, Home2PageItem item) {
        Context context = helper.itemView.getContext();
        switch (item.getItemType()) {
            case 1:
            case 2:
            case 3:
                // The item type (1, 2 or 3) is stored as the tag, so the click handler can tell
                // the three image sections apart even though all of them use R.id.iv_img.
                load(context, (ImageView) helper.getView(R.id.iv_img), item.getImg());
                helper.getView(R.id.iv_img).setTag(R.id.iv_img, item.getItemType());
                helper.addOnClickListener(R.id.iv_img);
                break;
            case 4:
            case 5:
                helper.setText(R.id.tv_title, item.getTitle());
                // The "more" link is tagged with 4 or 5 so one handler can serve both title kinds.
                helper.setVisible(R.id.more_featured_game_text_view, item.isShowMore());
                helper.getView(R.id.more_featured_game_text_view).setTag(R.id.more_featured_game_text_view, item.getItemType());
                helper.addOnClickListener(R.id.more_featured_game_text_view);
                break;
            case 11:
            case 12:
            case 13:
                GameBean game = item.getGame();
                bindGame(context, helper.itemView, game);
                // The card is tagged with the game id. A new FlyListener is created on every bind,
                // seeded with the game's current state, so binding a row whose game is already
                // downloading does not start a flight.
                helper.getView(R.id.card_view).setTag(R.id.card_view, game.getGame_id());
                MultiDownloadButton button = helper.getView(R.id.btn_download);
                button.setGameBean(game);
                button.setDownloadListener(new FlyListener(game, (ImageView) helper.getView(R.id.iv_icon)));
                // The divider is shown only for dark items and hidden otherwise.
                helper.setVisible(R.id.line, item.isDark());
                helper.addOnClickListener(R.id.card_view);
                break;
            case 15:
                bindGame(context, helper.itemView, item.getGame());
                // Unlike game rows, H5 rows tag their content view with the whole GameBean, not
                // just an id.
                helper.getView(R.id.h5game_content).setTag(R.id.h5game_content, item.getGame());
                helper.setVisible(R.id.line, item.isDark());
                helper.addOnClickListener(R.id.h5game_content);
                break;
            case Home2PageItem.NEW_GAMES:
            case 14:
                // Types 14 and NEW_GAMES share one view. This flag picks the header visibility,
                // the cell layout, the data list and the click ids.
                boolean newGames = item.getItemType() == Home2PageItem.NEW_GAMES;
                helper.setVisible(R.id.ll_title, newGames);
                LinearLayout row = helper.getView(R.id.ll_games);
                // The strip view can be recycled from another strip item, so old cells are cleared
                // first. Without this, every bind would append another set of cells.
                row.removeAllViews();
                LayoutInflater inflater = LayoutInflater.from(context);
                if (newGames) {
                    for (HomeBean.NewGameBean bean : item.getNewGames()) {
                        View cell = inflater.inflate(R.layout.item_home2_new_game_cell, row, false);
                        // Each new-game cell carries its game id as a tag under the
                        // R.id.game_layout key.
                        cell.setTag(R.id.game_layout, bean.getGame_id());
                        load(context, (ImageView) cell.findViewById(R.id.iv_icon), bean.getImg());
                        ((TextView) cell.findViewById(R.id.tv_game_name)).setText(bean.getGame_name());
                        ((TextView) cell.findViewById(R.id.tv_online_time)).setText(bean.getOnline_time());
                        row.addView(cell);
                    }
                    // Registers taps on the new-game cell id and on the "more new games" button
                    // for the host's child-click listener.
                    helper.addOnClickListener(R.id.game_layout).addOnClickListener(R.id.more_new_game_btn);
                } else {
                    for (GameBean bean : item.getGames()) {
                        View cell = inflater.inflate(R.layout.item_home2_welfare_cell, row, false);
                        // Welfare cells carry their game id under R.id.layout_content, the same id
                        // registered for clicks below.
                        cell.setTag(R.id.layout_content, bean.getGame_id());
                        load(context, (ImageView) cell.findViewById(R.id.iv_icon), bean.getIcon());
                        ((TextView) cell.findViewById(R.id.tv_game_name)).setText(bean.getGame_name());
                        row.addView(cell);
                    }
                    helper.addOnClickListener(R.id.layout_content);
                }
                break;
            case 17:
                // The ranking row has two columns: the download chart from getGames and the
                // recharge chart from getRechargeGames.
                bindRanking(context, (LinearLayout) helper.getView(R.id.ll_download), item.getGames());
                bindRanking(context, (LinearLayout) helper.getView(R.id.ll_recharge), item.getRechargeGames());
                helper.addOnClickListener(R.id.card_view).addOnClickListener(R.id.ranking_more_btn);
                break;
        }
    }

    /**
     * Rebuilds one column from scratch each bind, one inflated row per game, and tags each row
     * with its game id under R.id.card_view. The rank label is the 1-based index, so games.get(0)
     * shows "1" and games.get(2) shows "3". An empty list leaves the column empty.
     */
    private void bindRanking(Context context, LinearLayout column, List<GameBean> games) {
        column.removeAllViews();
        for (int i = 0; i < games.size(); i++) {
            GameBean game = games.get(i);
            View row = LayoutInflater.from(context).inflate(R.layout.item_home2_rank_row, column, false);
            row.setTag(R.id.card_view, game.getGame_id());
            ((TextView) row.findViewById(R.id.tv_rank)).setText(String.valueOf(i + 1));
            load(context, (ImageView) row.findViewById(R.id.iv_icon), game.getIcon());
            ((TextView) row.findViewById(R.id.tv_game_name)).setText(game.getGame_name());
            column.addView(row);
        }
    }

    /** Icon, name, discount (or BT ratio) and intro of a game row. */
    private void bindGame(Context context, View view, GameBean game) {
        load(context, (ImageView) view.findViewById(R.id.iv_icon), game.getIcon());
        ((TextView) view.findViewById(R.id.tv_game_name)).setText(game.getGame_name());
        ((TextView) view.findViewById(R.id.tv_category)).setText(game.getGame_intro());
        TextView discount = (TextView) view.findViewById(R.id.tv_discount);
        // The discount wins over the BT ratio when both are set. For example, a discount of "5.5"
        // shows "5.5折". When both are empty, the label is removed from layout with GONE rather
        // than left blank.
        if (!TextUtils.isEmpty(game.getDiscount())) {
            discount.setText(game.getDiscount() + "折");
            discount.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(game.getBt_ratio())) {
            discount.setText(game.getBt_ratio());
            discount.setVisibility(View.VISIBLE);
        } else {
            discount.setVisibility(View.GONE);
        }
    }

    /**
     * The cast requires the row context to be a BaseDownloadActivity. While it is inactive,
     * nothing is loaded, so the ImageView keeps whatever it last showed, possibly a recycled row's
     * image. default_icon is the placeholder while loading.
     */
    private void load(Context context, ImageView view, String url) {
        // Images load only while the host activity is active.
        if (((BaseDownloadActivity) context).isActive) {
            GlideImageLoader.loadImageWithPlaceholder(context, view, url, R.drawable.default_icon);
        }
    }

    /**
     * Positions are taken in window coordinates and made relative to mainLayout, which assumes
     * animView's untranslated position is mainLayout's top-left corner. For example, mainLayout at
     * (0,100) and an icon at (40,500) give a start translation of (40,400). An icon that is not
     * shown does not fly.
     */
    private void fly(ImageView from) {
        if (mainLayout == null || !from.isShown()) {
            return;
        }
        int[] base = new int[2], start = new int[2], end = new int[2];
        mainLayout.getLocationInWindow(base);
        from.getLocationInWindow(start);
        downloadIcon.getLocationInWindow(end);
        // Cancelling first lets a new flight restart from the new icon even if a previous flight
        // is still running.
        animView.animate().cancel();
        animView.setImageDrawable(from.getDrawable());
        animView.setTranslationX(start[0] - base[0]);
        animView.setTranslationY(start[1] - base[1]);
        animView.setScaleX(1f);
        animView.setScaleY(1f);
        animView.setVisibility(View.VISIBLE);
        // Moves to the download icon while shrinking to 30% over 600 ms, then hides animView
        // again.
        animView.animate().translationX(end[0] - base[0]).translationY(end[1] - base[1]).scaleX(0.3f).scaleY(0.3f)
                .setDuration(600).withEndAction(new Runnable() {
            @Override
            public void run() {
                animView.setVisibility(View.INVISIBLE);
            }
        });
    }

    /** Flies the row's icon once each time the game passes into a downloading or waiting state. */
    private class FlyListener implements DownloadListener2 {
        private final ImageView icon;
        /**
         * Whether the last state seen was one that isDownloading accepts; used to detect the
         * moment a download begins.
         */
        private boolean downloading;

        FlyListener(GameBean game, ImageView icon) {
            this.icon = icon;
            // Seeded from the game's state at bind time, so a row bound mid-download does not fly
            // on its next update.
            downloading = isDownloading(game.getState());
        }

        @Override
        public void onProgressChanged(int progress) {
            // Any progress report is treated as state 3843, one of the states isDownloading
            // accepts. A progress callback arriving before any state change therefore triggers the
            // flight once.
            update(3843);
        }

        @Override
        public void onStateChanged(GameBean bean) {
            update(bean.getState());
        }

        /**
         * Edge-triggered: the icon flies only when the state moves into the accepted set. For
         * example, a state outside the set followed by 3843 flies, then 3843 followed by 3847 does
         * not. Leaving the set and entering it again flies again.
         */
        private void update(int state) {
            boolean now = isDownloading(state);
            if (now && !downloading) {
                fly(icon);
            }
            downloading = now;
        }

        private boolean isDownloading(int state) {
            // States 3843, 3847 and 3848 count as downloading or waiting; every other value counts
            // as not downloading.
            return state == 3843 || state == 3847 || state == 3848;
        }
    }
}
