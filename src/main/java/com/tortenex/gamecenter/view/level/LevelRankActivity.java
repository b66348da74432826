/*
 * Shows the level leaderboard: the user's own rank and avatar at the top and a paged,
 * pull-to-refresh list of ranked members below. loadRank fetches one page from NetService and
 * either replaces rankList on refresh or appends to it on load-more. The server's state value
 * becomes the next page number, or -1 at the end. Tapping a member calls loadOtherGames, whose
 * response fills and shows a detail dialog through ViewHolder.bindItem; the dialog's follow button
 * calls toggleFollow. Three boolean flags keep at most one rank, member and follow request in
 * flight, and refreshPending replays a refresh asked for during a rank request.
 */
package com.tortenex.gamecenter.view.level;

import android.app.Dialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.LevelRankBean;
import com.tortenex.gamecenter.bean.OtherGamesBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.OptionLookupTable;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.level.adapter.LevelRankAdapter;
import com.tortenex.gamecenter.view.level.adapter.LevelRankDialogAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class LevelRankActivity extends CommonToolbarActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    @Bind(R.id.user_icon_image_view)
    RoundedImageView userIconImageView;
    @Bind(R.id.iv_arrow)
    ImageView ivArrow;
    @Bind(R.id.tv_my_rank)
    TextView tvMyRank;
    @Bind(R.id.xrv_level_rank)
    XRecyclerView xrvLevelRank;
    @Bind(R.id.layout_content)
    RelativeLayout layoutContent;
    @Bind(R.id.layout_mine)
    LinearLayout layoutMine;

    private LoadPageHelper stateHelper;
    private LevelRankAdapter rankAdapter;
    /**
     * Page number to request on the next load-more; it is set from each successful response, and
     * -1 means no further pages.
     */
    private int nextPage = 0;
    private boolean requesting = false;
    private boolean requestingOther = false;
    private boolean followRequesting = false;
    /**
     * Set when a refresh arrives while a request is running; whichever callback ends that request
     * clears it and starts the refresh.
     */
    private boolean refreshPending = false;

    /**
     * Backing list shared with the adapter and with onClick's position lookups.
     */
    private List<LevelRankBean.ListBean> rankList = new ArrayList<>();

    private Dialog rankDialog;
    private ViewHolder dialogHolder;

    @Override
    protected void initVariables() {
        elevationEnabled = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_level_rank;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);

        initDialog();

        rankAdapter = new LevelRankAdapter(this, this);
        xrvLevelRank.setPullRefreshEnabled(true);
        // Load-more stays off until the first response reports another page.
        xrvLevelRank.setLoadingMoreEnabled(false);
        xrvLevelRank.setLoadingListener(this);
        xrvLevelRank.setLayoutManager(new LinearLayoutManager(this));
        xrvLevelRank.setAdapter(rankAdapter);

        // A sort_id of 0 means the user has no rank yet, so placeholder text replaces the number.
        if (App.getLevelInfo().getSort_id() == 0) {
            tvMyRank.setText("萌新没有排名");
        } else {
            tvMyRank.setText("排行：" + App.getLevelInfo().getSort_id());
        }

        if (isActive) {
            Glide.with(this)
                    .load(App.getUserInfo().getAvatar())
                    .asBitmap()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(userIconImageView);
        }


        stateHelper = new LoadPageHelper(layoutContent);
        // Shown here, not in loadRank, so pull-to-refresh and load-more don't cover the list with
        // the loading view.
        stateHelper.showLoading();

        loadRank(0, 0);
    }

    @Override
    protected void onDestroy() {
        if (rankDialog.isShowing()) {
            rankDialog.dismiss();
        }
        super.onDestroy();
    }

    private void loadRank(int page, int loadMode) {
        // One rank request runs at a time. A load-more triggered during a refresh is dropped, not
        // queued; a refresh asked for meanwhile runs once the current request ends.
        if (requesting) {
            if (loadMode == 0) {
                refreshPending = true;
            }
            return;
        }

        requesting = true;
        NetService.getInstance(this).getLevelRank(page, new ResponseCallBack<LevelRankBean>() {
            @Override
            public void onSuccess(int state, LevelRankBean data) {
                requesting = false;

                stateHelper.hide();

                // The callback's state carries the next page. For example, 3 makes the next
                // onLoadMore request page 3, and -1 turns load-more off.
                nextPage = state;
                if (-1 == nextPage) {
                    xrvLevelRank.setLoadingMoreEnabled(false);
                } else {
                    xrvLevelRank.setLoadingMoreEnabled(true);
                }

                // A refresh (mode 0) clears the list before appending, so it holds only the new
                // first page; load-more keeps the earlier pages.
                if (loadMode == 0) {
                    rankList.clear();
                }

                rankList.addAll(data.getList());
                // The same list instance is passed each time, so the adapter always sees the
                // accumulated pages.
                rankAdapter.setData(rankList);

                // Stops whichever XRecyclerView indicator started this request.
                if (loadMode == 0) {
                    xrvLevelRank.refreshComplete();
                } else {
                    xrvLevelRank.loadMoreComplete();
                }

                // Runs after requesting is cleared, so the guard does not drop the replayed call.
                if (refreshPending) {
                    refreshPending = false;
                    loadRank(0, 0);
                }
            }

            @Override
            public void onFailure(int code, String msg, Throwable tr) {
                requesting = false;

                ToastUtils.showToast(LevelRankActivity.this, msg);

                // Any failure, including a failed load-more, replaces the content with an error
                // view whose retry restarts from page 0.
                stateHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stateHelper.showLoading();
                        loadRank(0, 0);
                    }
                });

                if (loadMode == 0) {
                    xrvLevelRank.refreshComplete();
                } else {
                    xrvLevelRank.loadMoreComplete();
                }

                if (refreshPending) {
                    refreshPending = false;
                    loadRank(0, 0);
                }
            }

            @Override
            public boolean isAlive() {
                return isActive;
            }
        });
    }

    @OnClick(R.id.layout_mine)
    public void onViewClicked() {
        // Tapping the user's bar swaps between the rank text and the arrow.
        if (tvMyRank.getVisibility() == View.VISIBLE) {
            tvMyRank.setVisibility(View.GONE);
            ivArrow.setVisibility(View.VISIBLE);
        } else {
            tvMyRank.setVisibility(View.VISIBLE);
            ivArrow.setVisibility(View.GONE);
        }
    }

    // pull to refresh
    @Override
    public void onRefresh() {
        // Disabled while refreshing so load-more cannot fire with a nextPage from the list being
        // replaced; onSuccess turns it back on if more pages exist.
        xrvLevelRank.setLoadingMoreEnabled(false);
        loadRank(0, 0);
    }


    // load next page
    @Override
    public void onLoadMore() {
        loadRank(nextPage, 1);
    }

    private void loadOtherGames(LevelRankBean.ListBean item) {
        // A second member tap while a lookup is running is ignored.
        if (requestingOther) {
            return;
        }

        requestingOther = true;
        NetService.getInstance(this).getOtherGames(item.getMember_id(), new ResponseCallBack<OtherGamesBean>() {
            @Override
            public void onSuccess(int clientState, OtherGamesBean data) {
                requestingOther = false;
                // The dialog appears only after the lookup succeeds; a failure just clears the
                // flag, with no message.
                dialogHolder.bindItem(item, data);
            }

            @Override
            public void onFailure(int code, String msg, Throwable tr) {
                requestingOther = false;
            }

            @Override
            public boolean isAlive() {
                return isActive;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_content:
                // Rows tag their adapter position, and the list index is that position plus two;
                // for example, tag 0 reads rankList.get(2).
                int position = (int) v.getTag();
                loadOtherGames(rankList.get(position + 2));
                break;
            // The three buttons map to the first three entries, so rankList must hold at least
            // three items when they are tapped.
            case R.id.tv_button_1:
                loadOtherGames(rankList.get(0));
                break;
            case R.id.tv_button_2:
                loadOtherGames(rankList.get(1));
                break;
            case R.id.tv_button_3:
                loadOtherGames(rankList.get(2));
                break;
        }
    }

    private void initDialog() {
        rankDialog = new Dialog(this, R.style.GiftDialogStyle);
        // A transparent window background lets the dialog layout's own shape show.
        rankDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_level_rank_dialog, null, false);
        dialogHolder = new ViewHolder(dialogView);
        dialogHolder.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rankDialog.dismiss();
            }
        });
        rankDialog.setContentView(dialogView);
    }

    /**
     * Inner (non-static) so that bindItem can use isActive, rankDialog and toggleFollow of the
     * enclosing activity.
     */
    class ViewHolder {
        @Bind(R.id.riv_icon)
        RoundedImageView rivIcon;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.iv_level)
        ImageView ivLevel;
        @Bind(R.id.tv_level)
        TextView tvLevel;
        @Bind(R.id.tv_attention)
        TextView tvAttention;
        @Bind(R.id.tv_sort)
        TextView tvSort;
        @Bind(R.id.tv_qiguoid)
        TextView tvQiguoid;
        @Bind(R.id.tv_bottom)
        TextView tvBottom;
        @Bind(R.id.rv_level_rank_dialog)
        RecyclerView rvLevelRankDialog;
        @Bind(R.id.iv_close)
        ImageView ivClose;
        private LevelRankDialogAdapter dialogAdapter;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // A horizontal list of the member's games, filled in bindItem.
            rvLevelRankDialog.setLayoutManager(new LinearLayoutManager(LevelRankActivity.this, LinearLayoutManager.HORIZONTAL, false));
            dialogAdapter = new LevelRankDialogAdapter(LevelRankActivity.this);
            rvLevelRankDialog.setAdapter(dialogAdapter);
        }

        void bindItem(final LevelRankBean.ListBean item, final OtherGamesBean otherGames) {
            if (isActive) {
                Glide.with(LevelRankActivity.this)
                        .load(item.getAvatar())
                        .asBitmap()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(rivIcon);

                Glide.with(LevelRankActivity.this)
                        .load(OptionLookupTable.getValueId(item.getLevel_id()))
                        .asBitmap()
                        .into(ivLevel);
            }

            tvName.setText(item.getUsernick());
            tvLevel.setText(OptionLookupTable.getLabel(item.getLevel_id()));

            // An id of "0" marks an unranked member, matching the sort_id check used for the user.
            if (TextUtils.equals("0", item.getId())) {
                tvSort.setText("萌新没有排名");
            } else {
                tvSort.setText(String.format("排行：%1$s", item.getId()));
            }

            tvQiguoid.setText(String.format("ID:%1$s", item.getMember_id()));
            tvAttention.setText(otherGames.isFollowed() ? "已关注" : "关注");
            // The listener is replaced on every bind, so it toggles the member being shown, using
            // the same OtherGamesBean the label came from.
            tvAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleFollow(item.getMember_id(), otherGames);
                }
            });

            // The dialog is shown last, after every field is filled, and is reused between
            // members.
            dialogAdapter.setData(otherGames.getGames());
            rankDialog.show();
        }
    }

    private void toggleFollow(String memId, final OtherGamesBean otherGames) {
        if (followRequesting) {
            return;
        }

        followRequesting = true;

        NetService.getInstance(this).changeFollow(
                memId,
                otherGames.isFollowed() ? "0" : "1",
                new ResponseCallBack() {
                    @Override
                    public void onSuccess(int clientState, Object data) {
                        followRequesting = false;
                        // The toast is chosen from the old state, then the state flips and the
                        // label follows it: a followed member gets the unfollow toast and then the
                        // not-followed label.
                        ToastUtils.showToast(LevelRankActivity.this, otherGames.isFollowed() ? "取消关注" : "关注成功");

                        otherGames.setFollowed(!otherGames.isFollowed());
                        dialogHolder.tvAttention.setText(otherGames.isFollowed() ? "已关注" : "关注");
                    }

                    @Override
                    public void onFailure(int code, String msg, Throwable tr) {
                        // On failure, the follow state and the label stay unchanged.
                        followRequesting = false;
                        ToastUtils.showToast(LevelRankActivity.this, msg);
                    }

                    @Override
                    public boolean isAlive() {
                        return isActive;
                    }
                });
    }
}
