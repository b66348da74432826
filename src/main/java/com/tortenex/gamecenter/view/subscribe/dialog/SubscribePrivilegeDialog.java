/*
 * Dialog that presents one game privilege and an optional activity timer. Callers pass all data to
 * showPrivilege, which stores it in fields and calls show. onCreate binds views and sets up the
 * list adapter on first show, then onShow copies the stored fields into the views and picks a live
 * countdown, a fixed start time, or no time. The confirm button reports the privilege to
 * PrivilegeConfirmListener and the description link opens a web page. onCancel stops the
 * CountDownTimer, and countdownIdle keeps at most one timer running.
 */
package com.tortenex.gamecenter.view.subscribe.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.utils.GlideImageLoader;
import com.tortenex.gamecenter.utils.PrivilegeTagResources;
import com.tortenex.gamecenter.utils.TimeFormatter;
import com.tortenex.gamecenter.view.detail.adapter.PrivilegeDialogAdapter;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.login.LoginManager;
import com.tortenex.gamecenter.view.web.WebActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SubscribePrivilegeDialog extends Dialog implements DialogInterface.OnCancelListener, DialogInterface.OnShowListener {

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_info)
    TextView tvInfo;
    @Bind(R.id.tv_privilege_name)
    TextView tvPrivilegeName;
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.rv_info)
    RecyclerView rvInfo;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.tv_button)
    TextView tvButton;

    private PrivilegeDialogAdapter adapter;

    private String gameName;
    private String iconUrl;
    private int privilegeType;
    private String info;
    private String descUrl;
    private int privilegeId;
    private List<String> infoList;

    private PrivilegeConfirmListener confirmListener;

    /**
     * Unix times in seconds. startCountdown and the fixed start-time text multiply by 1000 to get
     * milliseconds.
     */
    private long startTime = 0L;
    private long endTime = 0L;

    /**
     * Seconds counted from startTime rather than from now, since startCountdown subtracts the time
     * already elapsed since startTime.
     */
    private long remainingSeconds = 0L;

    /**
     * 1 counts down to the activity's end and 2 to its start; any other value hides tvTime.
     */
    private int timeType;

    private String timePrefix;

    /**
     * True when no timer is running. startCountdown refuses to create a new timer while it is
     * false, so repeated onShow calls do not stack timers.
     */
    private boolean countdownIdle = true;

    private CountDownTimer countDownTimer;

    /**
     * Supplies the isActive flag checked before image loading, and serves as the context for
     * login, web pages and the list layout.
     */
    private BaseDownloadActivity activity;

    public SubscribePrivilegeDialog(BaseDownloadActivity activity, PrivilegeConfirmListener confirmListener) {
        super(activity, R.style.subscribe_dialog);
        setCancelable(true);
        this.setOnShowListener(this);
        this.setOnCancelListener(this);
        this.confirmListener = confirmListener;
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_game_detail_privilege_dialog);
        ButterKnife.bind(this);
        rvInfo.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new PrivilegeDialogAdapter();
        rvInfo.setAdapter(adapter);
    }

    /**
     * 打开对话框，显示特权
     *
     * @param gameName      游戏名
     * @param iconUrl       游戏图标link
     * @param privilegeType 特权类型
     * @param info          特权信息
     * @param descUrl       特权描述
     */
    public void showPrivilege(int privilegeId, String gameName, String iconUrl, int privilegeType, String info, String descUrl, List<String> infoList, int timeType, long remainingSeconds, long startTime, long endTime) {
        // A negative type returns without storing anything or showing the dialog.
        if (privilegeType < 0) return;
        this.privilegeId = privilegeId;
        this.gameName = gameName;
        this.iconUrl = iconUrl;
        this.privilegeType = privilegeType;
        this.info = info;
        this.descUrl = descUrl;
        this.infoList = infoList;
        this.timeType = timeType;
        this.remainingSeconds = remainingSeconds;
        this.startTime = startTime;
        this.endTime = endTime;

        // show triggers onCreate the first time and onShow every time; onShow reads the fields set
        // above.
        show();
    }

    @OnClick({R.id.tv_button, R.id.tv_desc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_button:
                // Logged-out users are redirected and the dialog stays open.
                if (!App.isLoggedIn()) {
                    new LoginManager().redirectToLogin(activity);
                    return;
                }
                confirmListener.onPrivilegeConfirmed(privilegeType, privilegeId);
                // Called directly because dismiss does not invoke the cancel listener; without
                // this call the countdown would keep ticking after the dialog closes.
                onCancel(this);
                dismiss();
                break;
            case R.id.tv_desc:
                // The page title is the privilege's tag label followed by the "privilege
                // description" suffix.
                activity.startActivity(WebActivity.newTitleIntent(activity, descUrl, String.format("%1$s特权说明", PrivilegeTagResources.getTagLabel(privilegeType))));
                break;
        }
    }

    /**
     * 打开对话框后，刷新信息
     */
    @Override
    public void onShow(DialogInterface dialog) {
        // Glide is skipped when the activity is no longer active, which leaves the previously
        // loaded icon in place.
        if (activity.isActive) {
            GlideImageLoader.loadRoundedImage(activity, ivIcon, iconUrl);
        }
        tvPrivilegeName.setText(String.format("%1$s特权", PrivilegeTagResources.getTagLabel(privilegeType)));
        tvName.setText(gameName);
        tvInfo.setText(info);
        tvButton.setText(PrivilegeTagResources.getPrivilegeTitle(privilegeType));
        adapter.setContents(infoList);
        // Only timeType 1 or 2 shows the time label.
        if (timeType > 0 && timeType < 3) {
            tvTime.setVisibility(View.VISIBLE);
            if (timeType == 1) {
                timePrefix = "距离活动结束还有";
                startCountdown(remainingSeconds);
            } else {
                // When the start is more than 259200 seconds (three days) away, a fixed start time
                // is shown instead of a countdown.
                if (remainingSeconds > 259200L) {
                    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss");
                    String startTimeStr = sdf.format(new Date(startTime * 1000L));
                    // Turns the MM-dd HH:mm:ss text into MM月dd日HH:mm:ss by replacing the dash and
                    // the space.
                    startTimeStr = startTimeStr.replace("-", "月").replace(" ", "日");
                    tvTime.setText(Html.fromHtml(
                            String.format("活动将于<font color='#FF81AD'>%1$s</font>开始", startTimeStr)));
                } else {
                    timePrefix = "距离活动开启还有";
                    startCountdown(remainingSeconds);
                }
            }
        } else {
            tvTime.setVisibility(View.GONE);
        }
    }

    /**
     * 对话框关闭时，取消计时
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        // Resets the idle flag only when a timer exists, so cancelling a dialog that showed a
        // fixed time or no time changes nothing.
        if (countDownTimer != null) {
            countdownIdle = true;
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * The timer length is remainingSeconds minus the time already passed since startTime. For
     * example, 3600 remaining seconds with startTime 600 seconds ago gives 3,600,000 − 600,000 =
     * 3,000,000 ms, so the timer runs for 50 minutes.
     */
    private void startCountdown(long countDownSeconds) {
        if (!countdownIdle) return;
        long now = System.currentTimeMillis();
        long checkTime = now - startTime * 1000L;
        countDownSeconds = countDownSeconds * 1000L - checkTime;
        countDownTimer = new CountDownTimer(countDownSeconds, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Each one-second tick rewrites the label with the prefix chosen in onShow and the
                // remaining time highlighted.
                tvTime.setText(Html.fromHtml(
                        String.format("%1$s<font color='#FF81AD'>%2$s</font>", timePrefix,
                                TimeFormatter.INSTANCE.formatHoursMinutesSeconds(millisUntilFinished))));
            }

            @Override
            public void onFinish() {
                // Clearing the flag lets a later onShow start a new countdown; until then the
                // label keeps the finished text.
                countdownIdle = true;
                if (timeType == 1) {
                    tvTime.setText("活动结束");
                } else {
                    tvTime.setText("活动开始");
                }
            }
        };
        // The flag is set only after the timer is built, just before it starts, so an early return
        // above leaves it untouched.
        countdownIdle = false;
        countDownTimer.start();
    }

    public interface PrivilegeConfirmListener {

        void onPrivilegeConfirmed(int privilegeType, int privilegeId);
    }
}
