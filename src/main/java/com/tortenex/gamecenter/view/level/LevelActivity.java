/*
 * Shows the current user's level page: avatar, nickname, level badge, growth and K-fan values, a
 * progress bar toward the next level, and a list of level rights. initData binds views, builds the
 * tip dialog and the rights adapter, then calls loadLevel. loadLevel fetches the rights from
 * NetService and, on success, stores them and calls bindLevelInfo. The profile and level figures
 * come from App, not from that response. A LevelUpdateEvent or UserInfoChangedEvent on EventBus
 * triggers a reload; the activity registers in initVariables and unregisters in onDestroy.
 */
package com.tortenex.gamecenter.view.level;

import android.app.Dialog;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.LevelBean;
import com.tortenex.gamecenter.bean.LevelRightsBean;
import com.tortenex.gamecenter.bean.event.LevelUpdateEvent;
import com.tortenex.gamecenter.bean.event.UserInfoChangedEvent;
import com.tortenex.gamecenter.custom_view.LevelProgress;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.AnalyticsTracker;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.utils.OptionLookupTable;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.k_store.KStoreActivity;
import com.tortenex.gamecenter.view.level.adapter.LevelRightsAdapter;
import com.tortenex.gamecenter.view.web.WebActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LevelActivity extends CommonToolbarActivity implements View.OnClickListener {
    @Bind(R.id.next_integral_text_view)
    TextView nextIntegralTextView;
    @Bind(R.id.iv_task)
    ImageView ivTask;
    @Bind(R.id.tv_all_rights)
    TextView tvAllRights;
    @Bind(R.id.rv_rights)
    RecyclerView rvRights;
    @Bind(R.id.nick_name_text_view)
    TextView nickNameTextView;
    @Bind(R.id.user_icon_image_view)
    RoundedImageView userIconImageView;
    @Bind(R.id.iv_level)
    ImageView ivLevel;
    @Bind(R.id.lp_progress)
    LevelProgress lpProgress;
    @Bind(R.id.tv_growth_value)
    TextView tvGrowthValue;
    @Bind(R.id.tv_kfen)
    TextView tvKfen;
    @Bind(R.id.layout_content)
    NestedScrollView layoutContent;
    @Bind(R.id.layout_rights_empty)
    LinearLayout layoutRightsEmpty;
    @Bind(R.id.iv_sign)
    ImageView ivSign;
    @Bind(R.id.iv_record)
    ImageView ivRecord;
    @Bind(R.id.iv_exchange)
    ImageView ivExchange;
    private LevelRightsAdapter rightsAdapter;

    private LoadPageHelper stateHelper;
    /**
     * Guards loadLevel so only one rights request is in flight; it is set before the call and
     * cleared in both callbacks.
     */
    private boolean requesting = false;

    /**
     * Last successful response; bindLevelInfo and onClick read its rights list, so it stays null
     * until the first success.
     */
    private LevelRightsBean levelRights;

    /**
     * One dialog, built once in initDialog and reused; onClick only changes its tip text before
     * showing it.
     */
    private Dialog tipDialog;
    private ViewHolder dialogHolder;

    @Override
    protected void initVariables() {
        elevationEnabled = false;
        // Registered here so the @Subscribe methods below can receive events; onDestroy
        // unregisters to match.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_level;
    }

    @Override
    protected void initData() {
        // Binding comes first because the following lines use the bound views.
        ButterKnife.bind(this);
        initDialog();

        stateHelper = new LoadPageHelper(layoutContent);
        rvRights.setLayoutManager(new LinearLayoutManager(this));
        rightsAdapter = new LevelRightsAdapter(this);
        rvRights.setAdapter(rightsAdapter);

        loadLevel();
    }

    @Override
    protected void onDestroy() {
        // Dismissing a showing dialog before the activity is destroyed keeps its window from
        // outliving the activity.
        if (tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void loadLevel() {
        // A reload asked for by an event while a request is running is ignored, not queued.
        if (requesting) {
            return;
        }

        requesting = true;
        stateHelper.showLoading();
        NetService.getInstance(this).getLevelRights(App.getUserInfo().getUid(), new ResponseCallBack<LevelRightsBean>() {
            @Override
            public boolean isAlive() {
                // Reports the inherited isActive flag so the callback can tell whether the
                // activity is still active.
                return isActive;
            }

            @Override
            public void onSuccess(int code, LevelRightsBean data) {
                requesting = false;
                stateHelper.hide();
                // Stored before binding because bindLevelInfo reads levelRights.getRights().
                levelRights = data;
                bindLevelInfo();
            }

            @Override
            public void onFailure(int code, String msg, Throwable tr) {
                requesting = false;

                ToastUtils.showToast(LevelActivity.this, msg);

                // Only code 1 replaces the content with a retryable error view; any other failure
                // just hides the loading state and leaves the earlier content in place.
                if (1 == code) {
                    stateHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadLevel();
                        }
                    });
                } else {
                    stateHelper.hide();
                }
            }
        });
    }

    private void bindLevelInfo() {
        // Image loads run only while the activity is active; the text bindings below run either
        // way.
        if (isActive) {
            // The avatar skips both the memory and disk caches, so a changed avatar at the same
            // URL is fetched fresh.
            Glide.with(this)
                    .load(App.getUserInfo().getAvatar())
                    .asBitmap()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(userIconImageView);
            Glide.with(this)
                    .load(OptionLookupTable.getValueId(App.getLevelInfo().getLevel_id()))
                    .asBitmap()
                    .into(ivLevel);
        }

        nickNameTextView.setText(App.getUserInfo().getUsernick());

        // Level figures come from App's cached LevelBean, not from the rights response.
        LevelBean levelInfo = App.getLevelInfo();
        nextIntegralTextView.setText(String.format(
                "由%1$s升级至下一等级还需%2$s成长",
                OptionLookupTable.getLabel(App.getLevelInfo().getLevel_id()),
                levelInfo.getMy_next_remain()
        ));

        tvGrowthValue.setText(levelInfo.getGrowth_value());
        tvKfen.setText(levelInfo.getK_fans());

        // Progress is the percentage already earned toward the next level, in integer arithmetic:
        // 50 remaining of 200 gives 100 - 5000/200 = 75. A next value of zero would divide by
        // zero, so that case shows a full bar instead.
        if (levelInfo.getNext_growth_value() != 0) {
            lpProgress.setProgress(100 - levelInfo.getMy_next_remain() * 100 / levelInfo.getNext_growth_value());
        } else {
            lpProgress.setProgress(100);
        }

        // The adapter receives the list even when it is null or empty; the empty-state view is
        // toggled separately below.
        rightsAdapter.setData(levelRights.getRights());

        if (levelRights.getRights() == null || levelRights.getRights().size() == 0) {
            layoutRightsEmpty.setVisibility(View.VISIBLE);
        } else {
            layoutRightsEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the page's fixed buttons; tv_all_rights and iv_sign only show a toast.
     */
    @OnClick({R.id.iv_record, R.id.iv_exchange, R.id.tv_all_rights, R.id.iv_sign, R.id.iv_task, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_record:
                startActivity(KfenRecordActivity.createKfenRecordIntent(this));
                break;
            case R.id.iv_exchange:
                AnalyticsTracker.trackExchangeMallClick(this);
                startActivity(KStoreActivity.newIntent(this));
                break;
            case R.id.tv_all_rights:
                ToastUtils.showToast(this, "敬请期待");
                break;
            case R.id.iv_sign:
                ToastUtils.showToast(this, "敬请期待");
                break;
            case R.id.iv_task:
                startActivity(TaskActivity.createIntent(this));
                break;
            case R.id.tv_right:
                // Opens the level help page in WebActivity under a fixed title.
                startActivity(WebActivity.newTitleIntent(this, "http://help.example/level.html", "等级说明"));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The tapped view's tag must be an Integer position into levelRights' rights list, so
        // levelRights must already be loaded.
        int position = (int) v.getTag();
        LevelRightsBean.RightsBean item = levelRights.getRights().get(position);

        // Only taps on a row's layout_content are routed, and the item's type picks the
        // destination; types outside 0 to 4 do nothing.
        if (v.getId() == R.id.layout_content) {
            switch (item.getType()) {
                case 0:
                    AnalyticsTracker.trackExchangeMallClick(this);
                    startActivity(KStoreActivity.newIntent(this));
                    break;
                case 1:
                    startActivity(VipShowActivity.createIntent(this));
                    break;
                case 2:
                    startActivity(LevelRightsDiscountActivity.newIntent(this));
                    break;
                case 3:
                    // Type 3 opens the apply page only when the right is effective; otherwise it
                    // shows the shared tip dialog with a refresh notice.
                    if (item.isEffective()) {
                        startActivity(PrivilegeApplyActivity.getStartIntent(this));
                    } else {
                        dialogHolder.tvTip.setText("每月1日零点刷新透支额度，请耐心等待！");
                        tipDialog.show();
                    }
                    break;
                case 4:
                    ToastUtils.showToast(this, "敬请期待");
                    break;
            }
        }
    }

    private void initDialog() {
        tipDialog = new Dialog(this, R.style.GiftDialogStyle);
        // A transparent window background lets the dialog layout's own shape show.
        tipDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));
        // Inflated with a null parent; setContentView below attaches it to the dialog.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_level_dialog, null, false);
        dialogHolder = new ViewHolder(dialogView);
        dialogHolder.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OK button only dismisses; the dialog is kept for reuse.
                tipDialog.dismiss();
            }
        });
        tipDialog.setContentView(dialogView);
    }

    @Subscribe
    public void updateLevel(LevelUpdateEvent event) {
        loadLevel();
    }

    @Subscribe
    public void userInfoChange(UserInfoChangedEvent event) {
        loadLevel();
    }

    /**
     * Static holder for the tip dialog's views, bound against the inflated dialog layout rather
     * than the activity.
     */
    static class ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_tip)
        TextView tvTip;
        @Bind(R.id.tv_ok)
        TextView tvOk;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
