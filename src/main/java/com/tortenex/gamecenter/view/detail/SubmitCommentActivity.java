/*
 * Screen where the user writes a comment on a game and publishes it together with the app's
 * recorded usage time. createIntent packs the game id, package name and draft text into extras,
 * which initVariables reads back. initData binds the views, shows the usage-time row only when a
 * usage-access settings screen exists, syncs the switch with the usage-stats permission and
 * restores the draft. onViewClicked dispatches back, publish and switch taps, and publishing sends
 * the text and usage time through NetService, returning the text as a result extra on success. The
 * shared tipsDialog field is rebuilt on each showTipsDialog call and shown by the caller.
 */
package com.tortenex.gamecenter.view.detail;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.AppUsageUtils;
import com.tortenex.gamecenter.utils.DensityUtils;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.login.LoginManager;

public class SubmitCommentActivity extends CommonToolbarActivity {
    @Bind(R.id.rl_parent)
    RelativeLayout rlParent;
    @Bind(R.id.back_image_view)
    ImageView backImageView;
    @Bind(R.id.title_text_view)
    TextView titleTextView;
    @Bind(R.id.tv_evaluate_publish)
    TextView tvEvaluatePublish;
    @Bind(R.id.rl_comment_parent)
    RelativeLayout rlCommentParent;
    @Bind(R.id.et_evaluate_content)
    EditText etEvaluateContent;
    @Bind(R.id.im_game_length)
    ImageView imGameLength;
    @Bind(R.id.tv_switch_content)
    TextView tvSwitchContent;
    /**
     * Replaced on every showTipsDialog call; the button handlers dismiss whichever dialog this
     * field holds at click time.
     */
    private Dialog tipsDialog;
    /**
     * Sent as the target game in submitComment.
     */
    public String gameId = "";
    /**
     * Passed to AppUsageUtils to look up the usage time attached to the comment.
     */
    private String packageName = "";
    private String commentContent = "";
    private boolean commentPublished;

    /**
     * The extra keys must match the ones read in initVariables. Any null argument is
     * read back as null there.
     */
    public static Intent createIntent(Context mContext, String gameId, String packageName, String commentContent) {
        Intent intent = new Intent(mContext, SubmitCommentActivity.class);
        intent.putExtra("game_id", gameId);
        intent.putExtra("package_name", packageName);
        intent.putExtra("comment_content", commentContent);
        return intent;
    }

    @Override
    protected void initVariables() {
        // Execution continues after the login redirect, so the extras are still read and the
        // screen is still built.
        if (TextUtils.isEmpty(App.getUserInfo().getUid())) {
            new LoginManager().redirectToLogin(this);
        }
        // getStringExtra returns null when an extra is absent, so these fields can end up null
        // despite their empty-string defaults.
        gameId = getIntent().getStringExtra("game_id");
        packageName = getIntent().getStringExtra("package_name");
        commentContent = getIntent().getStringExtra("comment_content");
    }

    @Override
    protected void initData() {
        // Must run before any bound field is touched below, or those fields are still null.
        ButterKnife.bind(this);
        commentPublished = false;

        // The switch opens the usage-access settings screen, so the whole row is hidden on devices
        // where no activity handles that action.
        if (this.hasUsageAccessActivity()) {
            rlParent.setVisibility(View.VISIBLE);
        } else {
            rlParent.setVisibility(View.GONE);
        }

        // The switch starts from the real permission state, not from a remembered user choice.
        updateGameLengthSwitch(hasUsageStatsPermission());

        // The caret is put at the end of the restored draft, e.g. a draft of "abc" gives selection
        // index 3.
        if (!TextUtils.isEmpty(commentContent)) {
            etEvaluateContent.setText(commentContent);
            etEvaluateContent.setSelection(commentContent.length());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_comment;
    }

    /**
     * Runs when the user comes back from the system settings screen, so the switch is re-read to
     * match whatever was granted or revoked there.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        updateGameLengthSwitch(hasUsageStatsPermission());

    }

    /**
     * Asks AppOpsManager about GET_USAGE_STATS for this app's own uid and package; only
     * MODE_ALLOWED counts as granted, and any exception or an SDK below KitKat gives false.
     */
    private boolean hasUsageStatsPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                AppOpsManager appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
                int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                        android.os.Process.myUid(), getPackageName());
                return (mode == AppOpsManager.MODE_ALLOWED);

            } catch (Exception e) {
                return false;
            }

        }
        return false;
    }

    /**
     * True when at least one activity can handle the usage-access settings action with
     * MATCH_DEFAULT_ONLY; this gates both the row's visibility and the dialog's enable button.
     */
    private boolean hasUsageAccessActivity() {
        List<ResolveInfo> list = getApplicationContext().getPackageManager().queryIntentActivities(
                new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS),
                PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Type 1 builds the usage-time explanation; any other value builds the discard-edits
     * confirmation. The dialog is not cancelable, so only its two buttons close it, and it is
     * built but not shown here.
     */
    private void showTipsDialog(int type) {

        tipsDialog = new Dialog(this, R.style.GiftDialogStyle);
        // A transparent window background lets only the inflated layout's own background show.
        tipsDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));
        tipsDialog.setCancelable(false);

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_comment_tips, null, false);

        TextView titleTextView = (TextView) view.findViewById(R.id.tv_title);
        TextView contentTextView = (TextView) view.findViewById(R.id.content_text);
        TextView cancelTextView = (TextView) view.findViewById(R.id.cancel_btn);
        TextView okTextView = (TextView) view.findViewById(R.id.ok_btn);
        ImageView imTips = (ImageView) view.findViewById(R.id.iv_tips);
        RelativeLayout rlTips = (RelativeLayout) view.findViewById(R.id.rl_tips);

        if (type == 1) {
            titleTextView.setText("游戏时长记录");
            contentTextView.setText("开启后将为你记录每款游戏的游戏时长，你只需要在系统【有权查看使用情况的应用】设置开启即可");
            imTips.setVisibility(View.VISIBLE);

            cancelTextView.setText("不了");
            cancelTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Re-syncing from the permission undoes the "on" look that onViewClicked set
                    // before showing this dialog.
                    updateGameLengthSwitch(hasUsageStatsPermission());
                    tipsDialog.dismiss();
                }
            });

            okTextView.setText("去开启");
            okTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tipsDialog.dismiss();
                    // Settings open only if a handling activity exists; otherwise the switch keeps
                    // the "on" look set by the caller.
                    if (hasUsageAccessActivity()) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS);
                        startActivity(intent);
                    }
                }
            });
            // The tips box is 340×321 dp here to fit the tips image; the other branch uses 240 dp
            // since the image is hidden.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlTips.getLayoutParams();
            params.width = DensityUtils.dp2px(this, 340);
            params.height = DensityUtils.dp2px(this, 321);
            rlTips.setLayoutParams(params);

        } else {


            titleTextView.setText("退出编辑");
            contentTextView.setText("退出编辑将放弃当前修改信息，确定退出吗？");
            imTips.setVisibility(View.GONE);

            cancelTextView.setText("取消");
            cancelTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tipsDialog.dismiss();
                }
            });

            okTextView.setText("退出");
            okTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tipsDialog.dismiss();
                    // Finishing here drops the typed text without saving it.
                    finish();
                }
            });


            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlTips.getLayoutParams();
            params.width = DensityUtils.dp2px(this, 340);
            params.height = DensityUtils.dp2px(this, 240);
            rlTips.setLayoutParams(params);
        }

        tipsDialog.setContentView(view);
    }

    @OnClick({R.id.back_image_view, R.id.tv_evaluate_publish, R.id.im_game_length})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image_view:
                // Non-empty text asks for confirmation before leaving; empty text finishes at
                // once, the same rule gogoBack uses.
                if (!TextUtils.isEmpty(etEvaluateContent.getText())) {
                    showTipsDialog(2);
                    if (tipsDialog != null && !tipsDialog.isShowing()) {
                        tipsDialog.show();
                    }
                } else {
                    finish();
                }
                break;
            case R.id.tv_evaluate_publish:
                // Only space characters are stripped, so "   " becomes "" and is rejected, while
                // text with any other character passes.
                if (TextUtils.isEmpty(etEvaluateContent.getText().toString().replace(" ", ""))) {
                    ToastUtils.showToast(this, "评论不可为空");
                    return;
                }
                // The usage time is fetched whatever state the switch shows.
                String usageTimeString = AppUsageUtils.getAppUsageTime(this, packageName);
                submitComment(usageTimeString);
                break;

            case R.id.im_game_length:

                // An inactive switch is shown as on right away and the explanation dialog opens;
                // the real grant happens in settings, and the dialog's cancel button or onRestart
                // re-syncs it. An active switch is shown as off and settings open so the user can
                // revoke access.
                if (!imGameLength.isActivated()) {
                    showTipsDialog(1);
                    if (tipsDialog != null && !tipsDialog.isShowing()) {
                        tipsDialog.show();
                    }
                    imGameLength.setBackgroundResource(R.drawable.game_length_open);
                    tvSwitchContent.setText("已开启游戏时长统计");
                    imGameLength.setActivated(true);
                } else {
                    imGameLength.setBackgroundResource(R.drawable.game_length_close);
                    tvSwitchContent.setText("点击开启游戏时长统计");
                    Intent intent = new Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS);
                    startActivity(intent);
                    imGameLength.setActivated(false);
                }

                break;

        }
    }

    private void submitComment(String time) {

        // Publishing is disabled while the request runs to block duplicate submissions; only
        // onFailure re-enables it, since success finishes the screen.
        tvEvaluatePublish.setEnabled(false);
        NetService.getInstance(this).submitComment(gameId, etEvaluateContent.getText().toString(), time, new ResponseCallBack() {
            @Override
            public void onSuccess(int code, Object data) {
                commentPublished = true;
                // The launching intent is reused, so the caller receives the original extras plus
                // the two result keys.
                Intent intent = getIntent();
                intent.putExtra("comment.result", true);
                intent.putExtra("comment.result.txt", etEvaluateContent.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public boolean isAlive() {
                // Reports the base class's isActive flag to NetService through the callback.
                return isActive;
            }

            @Override
            public void onFailure(int code, String msg, Throwable tr) {
                tvEvaluatePublish.setEnabled(true);
                ToastUtils.showToast(SubmitCommentActivity.this, msg);
            }
        });
    }

    @Override
    public void goBack() {
        if (!TextUtils.isEmpty(etEvaluateContent.getText())) {
            showTipsDialog(2);
            if (tipsDialog != null && !tipsDialog.isShowing()) {
                tipsDialog.show();
            }
        } else {
            finish();
        }
    }

    /**
     * The activated state set here is what onViewClicked reads to decide which way a tap toggles.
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
}
