/*
 * Shows the games the user has played, or a three-column grid of recommended games when that list
 * is empty, and offers a switch that leads to the system usage-access settings for recording play
 * time. Game lists arrive from outside through showGames, which may run before or after the views
 * exist: the lists and gamesSet are kept so setupViews can replay them once the views are bound.
 * The switch state is read from AppOpsManager at creation, in onResume2 and when the dialog's
 * cancel button is pressed. onCreateView builds the dialog before setupViews, so the switch
 * listener finds it.
 */
package com.tortenex.gamecenter.view.mine_message.fragment;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.NewMyGameBean;
import com.tortenex.gamecenter.utils.DensityUtils;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.mine_message.adapter.NewMyGameAdapter;
import com.tortenex.gamecenter.view.mine_message.adapter.RecommendGamesAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlayedFragment extends BaseTitleFragment implements XRecyclerView.LoadingListener {

    @Bind(R.id.rv_game_other)
    RecyclerView rvGameOther;
    @Bind(R.id.rl_no_game)
    RelativeLayout rlNoGame;
    @Bind(R.id.im_game_length)
    ImageView imGameLength;
    @Bind(R.id.tv_switch_content)
    TextView tvSwitchContent;
    @Bind(R.id.rl_parent)
    RelativeLayout rlParent;
    @Bind(R.id.rv_played_games)
    XRecyclerView rvPlayedGames;


    private NewMyGameAdapter myGameAdapter;
    private RecommendGamesAdapter recommendAdapter;
    private int page = 0;

    /**
     * Both start empty and are replaced by the list references passed to showGames, not filled.
     */
    private List<NewMyGameBean.MyGameBean> myGames = new ArrayList<>();
    private List<NewMyGameBean.RecommendBean> recommendGames = new ArrayList<>();
    private LoadPageHelper listStateHelper;
    /**
     * Set by showGames; it lets setupViews redraw lists that arrived before the views existed.
     */
    private boolean gamesSet = false;

    public static PlayedFragment newInstance() {
        return new PlayedFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_played_games, container, false);

        // Fills the @Bind fields, which setupViews and updateGameLengthSwitch read; calling either
        // one earlier would hit null views.
        ButterKnife.bind(this, rootView);

        initGameLengthDialog();

        setupViews();

        return rootView;
    }

    private void setupViews() {
        listStateHelper = new LoadPageHelper(rvPlayedGames);
        // Hides the switch row on devices where no activity handles ACTION_USAGE_ACCESS_SETTINGS,
        // so the settings screen is offered only where it can open.
        if (canOpenUsageSettings()) {
            rlParent.setVisibility(View.VISIBLE);
        } else {
            rlParent.setVisibility(View.GONE);
        }
        updateGameLengthSwitch(hasUsageStatsPermission());

        recommendAdapter = new RecommendGamesAdapter(context);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        rvGameOther.setLayoutManager(layoutManager);
        rvGameOther.setAdapter(recommendAdapter);
        // With nested scrolling off, the grid moves with its scrolling parent instead of scrolling
        // on its own.
        rvGameOther.setNestedScrollingEnabled(false);

        myGameAdapter = new NewMyGameAdapter(context);
        rvPlayedGames.setAdapter(myGameAdapter);

        // No loading listener is registered and both gestures are off, so this list changes only
        // through showGames.
        rvPlayedGames.setLoadingMoreEnabled(false);
        rvPlayedGames.setPullRefreshEnabled(false);
        rvPlayedGames.setLayoutManager(new LinearLayoutManager(context));

        imGameLength.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activated flag picks the branch. Going from off to on shows the explanation
                // dialog and marks the switch on at once. Going from on to off marks it off and
                // sends the user to the usage-access settings. onResume2 and the dialog's cancel
                // button later reset the switch to the real permission state.
                if (!imGameLength.isActivated()) {
                    if (gameLengthDialog != null && !gameLengthDialog.isShowing()) {
                        gameLengthDialog.show();
                    }
                    imGameLength.setBackgroundResource(R.drawable.game_length_open);
                    tvSwitchContent.setText("已开启游戏时长统计");
                    imGameLength.setActivated(true);
                } else {
                    imGameLength.setBackgroundResource(R.drawable.game_length_close);
                    tvSwitchContent.setText("点击开启游戏时长统计");
                    Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                    startActivity(intent);
                    imGameLength.setActivated(false);
                }
            }
        });
        // The loading state shows until showGames hides it; if lists were already delivered, they
        // are replayed right away, which hides it again.
        listStateHelper.showLoading();
        if (gamesSet) {
            showGames(myGames, recommendGames);
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    /**
     * Stores the lists and sets gamesSet first, so a call made before onCreateView is replayed by
     * setupViews; the views are updated only if they are bound. Example: an empty played list
     * shows rlNoGame with the recommended grid, while a list of 3 games shows rvPlayedGames and
     * hides rlNoGame. The recommend list is only pushed to its adapter in the empty case.
     */
    public void showGames(List<NewMyGameBean.MyGameBean> myGameInfo, List<NewMyGameBean.RecommendBean> recommend) {
        gamesSet = true;
        myGames = myGameInfo;
        recommendGames = recommend;
        if (listStateHelper != null) {
            listStateHelper.hide();
        }
        if (myGameInfo.size() == 0) {
            // rvPlayedGames is null before binding or after unbind; the lists stay stored for the
            // next setupViews.
            if (rvPlayedGames == null) {
                return;
            }
            rvPlayedGames.setVisibility(View.GONE);
            rlNoGame.setVisibility(View.VISIBLE);
            if (recommendAdapter != null) {
                recommendAdapter.setGames(recommend);
                recommendAdapter.notifyDataSetChanged();
            }
        } else {
            if (rvPlayedGames == null) {
                return;
            }
            rvPlayedGames.setVisibility(View.VISIBLE);
            rlNoGame.setVisibility(View.GONE);
            if (myGameAdapter != null) {
                myGameAdapter.setGames(myGames);
                myGameAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume2() {
        super.onResume2();
        // Rereads the permission on each onResume2, so the switch reflects a change the user made
        // in the settings screen.
        updateGameLengthSwitch(hasUsageStatsPermission());
    }

    private Dialog gameLengthDialog;

    /**
     * Builds the explanation dialog for this view. setCancelable(false) means back presses and
     * outside touches don't close it, so only its two buttons dismiss it.
     */
    private void initGameLengthDialog() {
        gameLengthDialog = new Dialog(context, R.style.GiftDialogStyle);
        // A transparent window background removes the default dialog frame around the inflated
        // layout.
        gameLengthDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.color.transparent));
        gameLengthDialog.setCancelable(false);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_comment_tips, null, false);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) dialogView.findViewById(R.id.content_text);
        TextView cancelBtn = (TextView) dialogView.findViewById(R.id.cancel_btn);
        TextView okBtn = (TextView) dialogView.findViewById(R.id.ok_btn);
        ImageView imTips = (ImageView) dialogView.findViewById(R.id.iv_tips);
        RelativeLayout rlTips = (RelativeLayout) dialogView.findViewById(R.id.rl_tips);
        tvTitle.setText("游戏时长记录");
        tvContent.setText("开启后将为你记录每款游戏的游戏时长，你只需要在系统【有权查看使用情况的应用】设置开启即可");
        imTips.setVisibility(View.VISIBLE);
        cancelBtn.setText("不了");
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel resets the switch from the real permission, undoing the on state that the
                // switch click set before the user chose.
                updateGameLengthSwitch(hasUsageStatsPermission());
                gameLengthDialog.dismiss();
            }
        });
        okBtn.setText("去开启");
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gameLengthDialog.dismiss();
                // Opens the settings only when an activity can handle the intent; startActivity
                // would throw ActivityNotFoundException otherwise.
                if (canOpenUsageSettings()) {
                    Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                    startActivity(intent);
                }
            }
        });
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTips.getLayoutParams();
        // Passes 340 and 321 through DensityUtils.dip2px to get the panel's width and height in
        // pixels.
        layoutParams.width = DensityUtils.dip2px(context, 340.0F);
        layoutParams.height = DensityUtils.dip2px(context, 321.0F);
        rlTips.setLayoutParams(layoutParams);
        gameLengthDialog.setContentView(dialogView);
    }

    /**
     * Sets the icon, the label and the activated flag together; the activated flag is what the
     * switch click reads to choose its branch.
     */
    private void updateGameLengthSwitch(Boolean isOpen) {
        if (isOpen) {
            imGameLength.setBackgroundResource(R.drawable.game_length_open);
            tvSwitchContent.setText("已开启游戏时长统计");
            imGameLength.setActivated(true);
        } else {
            imGameLength.setBackgroundResource(R.drawable.game_length_close);
            tvSwitchContent.setText("点击开启游戏时长统计");
            imGameLength.setActivated(false);
        }
    }

    // Checks whether this app has been granted usage stats access
    private boolean hasUsageStatsPermission() {
        // Defaults to false, so devices before KitKat and any exception from the app-ops lookup
        // count as not granted.
        boolean granted = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                // checkOpNoThrow returns a mode for this uid and package instead of throwing; only
                // MODE_ALLOWED counts, so every other mode reads as off.
                int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                        android.os.Process.myUid(), context.getPackageName());
                granted = mode == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {

            }
        }
        return granted;
    }

    /**
     * True when at least one activity resolves the usage-access settings intent under
     * MATCH_DEFAULT_ONLY, the matching that startActivity uses for implicit intents.
     */
    private boolean canOpenUsageSettings() {
        final PackageManager packageManager = context.getApplicationContext().getPackageManager();
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        return packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; showGames checks rvPlayedGames for null, so lists that arrive
        // after this are only stored.
        ButterKnife.unbind(this);
    }
}
