/*
 * Shows the download list in a RecyclerView, one swipeable row per DownloadItem whose game id does
 * not start with "UPDATE". Each bind fills the row from the item and builds a GameBean for the
 * download button. It also applies the adapter-wide edit mode (checkbox shown, download button
 * hidden) and the selection list. Check and delete events go to listeners supplied by the owner,
 * with the row position stored as the view tag. Sliding a row whose state is 61443 cancels that
 * download through the shared GameDownloadManager, and the context must be a BaseDownloadActivity
 * because binding casts it.
 */
package com.tortenex.gamecenter.view.download.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.custom_view.download.MultiDownloadButton;
import com.tortenex.gamecenter.download.GameDownloadManager;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.kddownloadsdk.beans.DownloadItem;

import java.util.ArrayList;
import java.util.List;

public class DowloadListAdapter extends RecyclerView.Adapter<DowloadListAdapter.MyViewHolder> {
    private Context context;
    private List<DownloadItem> items;
    private GameDownloadManager downloadManager;
    private View.OnClickListener deleteListener;
    private CompoundButton.OnCheckedChangeListener checkListener;
    /**
     * The adapter only reads and clears this list; getSelectedItems hands out the list itself, so
     * changes the caller makes show on the next bind.
     */
    private List<DownloadItem> selectedItems = new ArrayList<>();
    /**
     * Keeps each row's open or closed swipe state keyed by game id, so recycled views show the
     * right state; the constructor limits it to one open row at a time.
     */
    private final ViewBinderHelper swipeHelper = new ViewBinderHelper();
    private boolean editMode = false;

    public DowloadListAdapter(Context context, List<DownloadItem> items, View.OnClickListener deleteListener, CompoundButton.OnCheckedChangeListener checkListener) {
        this.context = context;
        // Removes entries whose game id starts with "UPDATE" from the caller's own list, not a
        // copy. The i-- keeps the index on the element that shifted into the freed slot: for ids
        // [UPDATE1, UPDATE2, g3], i=0 removes UPDATE1 and steps back, then i=0 removes UPDATE2,
        // leaving [g3].
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getGameid().startsWith("UPDATE")) {
                items.remove(i);
                i--;
            }
        }
        this.items = items;
        this.deleteListener = deleteListener;
        this.checkListener = checkListener;
        downloadManager = GameDownloadManager.getInstance(context);
        swipeHelper.setOpenOnlyOne(true);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.downloadactivity_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DownloadItem item = items.get(position);
        // Ties this row's swipe state to the game id rather than the position, so the state
        // follows the item when rows move.
        swipeHelper.bind(holder.mSwipeLayout, item.getGameid());
        // Skips the icon load while the activity is inactive; the cast throws if the context is
        // not a BaseDownloadActivity.
        if (((BaseDownloadActivity) context).isActive)
            GlideImageLoader.loadRoundedImage(context, holder.mIcon, item.getPicurl());
        holder.mGameName.setText(item.getGamename());
        holder.mGameInfo.setText(item.getCategory() + "  " + item.getFileSize());
        holder.mGameIntro.setText(item.getGameintro());
        // The button gets a fresh GameBean on each bind, with the install state looked up at that
        // moment.
        holder.mDownloadBtn.setGameBean(toGameBean(item));
        // The position is the only row data the shared check and delete listeners receive, so it
        // is reset on every bind.
        holder.mCbItem.setTag(position);
        if (editMode) {
            holder.mCbItem.setVisibility(View.VISIBLE);
            holder.mDownloadBtn.setVisibility(View.GONE);
        } else {
            holder.mCbItem.setVisibility(View.GONE);
            holder.mDownloadBtn.setVisibility(View.VISIBLE);
        }
        // A recycled holder still carries checkListener from its previous bind, so this setChecked
        // call can reach that listener, with the tag already set to the new position.
        if (selectedItems.contains(item))
            holder.mCbItem.setChecked(true);
        else
            holder.mCbItem.setChecked(false);
        holder.mCbItem.setOnCheckedChangeListener(checkListener);
        // Renumbers every item to its current index on each bind, so stored positions follow the
        // filtered list.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setPosition(i);
        }
        holder.mSwipeLayout.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
            @Override
            public void onClosed(SwipeRevealLayout view) {

            }

            @Override
            public void onOpened(SwipeRevealLayout view) {

            }

            @Override
            public void onSlide(SwipeRevealLayout view, float slideOffset) {
                // Runs on every slide step; for an item in state 61443 it cancels the download and
                // animates the row shut, so such rows do not stay open.
                if (item.getDownloadState() == 61443) {
                    downloadManager.cancelDownload(item);
                    view.close(true);
                }
            }
        });
        holder.mDeleteBtn.setTag(position);
        holder.mDeleteBtn.setOnClickListener(deleteListener);
    }

    private GameBean toGameBean(DownloadItem item) {
        GameBean bean = new GameBean();
        bean.setIcon(item.getPicurl());
        bean.setApp_id(item.getAppid());
        bean.setGame_id(item.getGameid());
        bean.setGame_name(item.getGamename());
        bean.setGame_pkg(item.getPkgname());
        bean.setSize(item.getFileSize());
        bean.setCategory(item.getCategory());
        bean.setDownload_url(item.getDownloadUrl());
        bean.setGame_intro(item.getGameintro());
        // The state comes from the download manager's install check on game id and package, not
        // from the item's own download state.
        bean.setState(downloadManager.getInstallState(item.getGameid(), item.getPkgname()));
        bean.setSpeed(item.getmSpeed());
        bean.setProgress(item.getPercentage());
        return bean;
    }

    public void setEditMode(boolean mode) {
        // Only sets the flag; rows change when they are next bound.
        this.editMode = mode;
    }

    public List<DownloadItem> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Empties the same list getSelectedItems returned; rows keep their checks until they are
     * rebound.
     */
    public void clearSelection() {
        selectedItems.clear();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.icon)
        ImageView mIcon;
        @Bind(R.id.game_name)
        TextView mGameName;
        @Bind(R.id.game_info)
        TextView mGameInfo;
        @Bind(R.id.game_intro)
        TextView mGameIntro;
        @Bind(R.id.btn_download)
        MultiDownloadButton mDownloadBtn;
        @Bind(R.id.cb_item)
        CheckBox mCbItem;
        @Bind(R.id.delete_btn)
        TextView mDeleteBtn;
        @Bind(R.id.swipe_layout)
        SwipeRevealLayout mSwipeLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
