/*
 * Presents a game privilege with its game's name and icon, a list of info lines and an optional
 * activity timer, and lets the user open the privilege's explanation page or use the privilege.
 * Callers go through showPrivilege, which stores the data and calls show; the show callback then
 * fills the views, so calling show with no stored privilege fails on null. A running countdown
 * lives in countDownTimer, guarded by timerStopped, and is stopped by the cancel callback, which
 * the use button also calls before dismissing. Using a privilege is reported to the
 * PrivilegeListener.
 */
package com.tortenex.gamecenter.view.detail.dialog;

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

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.GamePrivilegeBean;
import com.tortenex.gamecenter.utils.PrivilegeTagResources;
import com.tortenex.gamecenter.utils.RoundedCornersTransformation;
import com.tortenex.gamecenter.utils.TimeFormatter;
import com.tortenex.gamecenter.view.detail.adapter.PrivilegeDialogAdapter;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.login.LoginManager;
import com.tortenex.gamecenter.view.web.WebActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PrivilegeDialog extends Dialog implements DialogInterface.OnCancelListener, DialogInterface.OnShowListener {
    @Bind(R.id.tv_privilege_name)
    TextView tvPrivilegeName;
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.rv_info)
    RecyclerView rvInfo;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.tv_info)
    TextView tvInfo;
    private BaseDownloadActivity activity;
    private PrivilegeListener listener;
    private PrivilegeDialogAdapter adapter;
    private CountDownTimer countDownTimer;
    /**
     * True when no countdown is running; startCountDown refuses to start a second timer while this
     * is false.
     */
    private boolean timerStopped = true;
    /**
     * Clock time in milliseconds when the privilege data was fetched, used to shorten the
     * countdown by the time that has passed since then.
     */
    private long fetchTime = 0L;
    private GamePrivilegeBean privilege;
    private String gameName;
    private String iconUrl;
    /**
     * Text shown before the remaining time on each tick; onShow sets it before starting the timer.
     */
    private String timerPrefix = "";

    public PrivilegeDialog(BaseDownloadActivity activity, PrivilegeListener listener) {
        super(activity, R.style.subscribe_dialog);
        // Being cancelable means back or an outside touch triggers onCancel, which stops the
        // timer.
        this.setCancelable(true);
        this.setOnShowListener(this);
        this.setOnCancelListener(this);
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_game_detail_privilege_dialog);
        ButterKnife.bind(this);
        rvInfo.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new PrivilegeDialogAdapter();
        rvInfo.setAdapter(adapter);
    }

    public void showPrivilege(GamePrivilegeBean privilege, String gameName, String iconUrl, long fetchTime) {
        // A null privilege or a negative type is ignored, and the dialog stays hidden.
        if (privilege == null || privilege.getType() < 0) return;
        this.privilege = privilege;
        this.gameName = gameName;
        this.iconUrl = iconUrl;
        this.fetchTime = fetchTime;
        show();
    }

    @OnClick({R.id.tv_button, R.id.tv_desc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_desc:
                // Opens the explanation URL in a web screen titled with the privilege's tag label.
                activity.startActivity(WebActivity.newTitleIntent(activity, privilege.getUrl(), String.format("%1$s特权说明", PrivilegeTagResources.getTagLabel(privilege.getType()))));
                break;
            case R.id.tv_button:
                // When App.getFirstFlag() is false, the user is sent to login and the dialog stays
                // open without using the privilege.
                if (!App.getFirstFlag()) {
                    new LoginManager().redirectToLogin(activity);
                    return;
                }
                listener.usePrivilege(privilege.getType(), privilege.getLevel_id());
                // dismiss does not fire the cancel listener, so onCancel is called directly to
                // stop any running countdown before closing.
                onCancel(this);
                this.dismiss();
                break;
        }
    }


    @Override
    public void onShow(DialogInterface dialog) {
        // The icon is loaded only while the activity's isActive flag is set.
        if (activity.isActive) {
            Glide.with(activity)
                    .load(iconUrl)
                    .asBitmap()
                    .transform(new RoundedCornersTransformation(activity))
                    .into(ivIcon);
        }
        tvPrivilegeName.setText(privilege.getName());
        tvName.setText(gameName);
        tvInfo.setText(privilege.getInfo());
        tvButton.setText(PrivilegeTagResources.getPrivilegeTitle(privilege.getType()));
        adapter.setContents(privilege.getInfo_list());
        // With no timer or a count of zero or less, the time line is hidden and no countdown
        // starts.
        if (privilege.getTimer() == null || privilege.getTimer().getCount_time() <= 0) {
            tvTime.setVisibility(View.GONE);
            return;
        }
        tvTime.setVisibility(View.VISIBLE);
        // Status 1 counts down to the activity's end; any other status counts toward its start.
        if (privilege.getTimer().getStatus() == 1) {
            timerPrefix = "距离活动结束还有";
            startCountDown(privilege.getTimer().getCount_time());
        } else {
            // more than three days left: show the start date instead of a countdown
            if (privilege.getTimer().getCount_time() > 259200) {
                // Start time is in seconds; for example, a formatted "05-17 14:30:00" becomes
                // "05月17日14:30:00" after the two replacements.
                String time = new SimpleDateFormat("MM-dd HH:mm:ss").format(new Date(privilege.getTimer().getStart_time() * 1000L));
                time = time.replace("-", "月").replace(" ", "日");
                tvTime.setText(Html.fromHtml(String.format("活动将于<font color='#FF81AD'>%1$s</font>开始", time)));
            } else {
                // For example, a count_time of 7200 (two hours) counts down here, while 300000
                // would show the start date instead.
                timerPrefix = "距离活动开启还有";
                startCountDown(privilege.getTimer().getCount_time());
            }
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Acts only when a timer exists, and clears it so a later show can start a fresh one.
        if (countDownTimer != null) {
            timerStopped = true;
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void startCountDown(long count) {
        if (!timerStopped) {
            return;
        }
        // Converts seconds to milliseconds; for example, a count of 3600 with data fetched 5,000
        // ms ago gives 3,600,000 − 5,000 = 3,595,000 ms.
        count *= 1000;
        // subtract the time elapsed since the data was fetched
        long offset = System.currentTimeMillis() - fetchTime;
        count -= offset;
        // Ticks once per second, and each tick rewrites the time line with the prefix and the
        // remaining time in hours, minutes and seconds.
        countDownTimer = new CountDownTimer(count, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setText(Html.fromHtml(String.format("%1$s<font color='#FF81AD'>%2$s</font>", timerPrefix, TimeFormatter.INSTANCE.formatHoursMinutesSeconds(millisUntilFinished))));
            }

            @Override
            public void onFinish() {
                // Releases the guard so a later startCountDown can run; the final text follows the
                // same status rule as onShow.
                timerStopped = true;
                if (privilege.getTimer().getStatus() == 1) {
                    tvTime.setText("活动结束");
                } else {
                    tvTime.setText("活动开始");
                }
            }
        };
        // The timer is marked as running before it starts, so repeated onShow calls create no
        // extra timers until a cancel or finish resets the flag.
        timerStopped = false;
        countDownTimer.start();
    }

    /**
     * Implemented by the caller to apply a privilege; it receives the privilege's type and level
     * ID when the button passes the App.getFirstFlag check.
     */
    public interface PrivilegeListener {
        void usePrivilege(int type, int level);
    }
}
