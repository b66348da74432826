/*
 * Shows a game's special coupons and a countdown tied to the coupon event. Each resume requests
 * the coupon list for the app id passed in the intent. On success the code fills the list, loads
 * the icon and name, and picks a display by the event status: running, ended or not yet started. A
 * CountDownTimer shows the seconds left and reloads the data when it ends, so the screen moves to
 * the next status. Two flags are shared by the request, the timer and onDestroy: loading stops
 * overlapping requests and timerIdle stops a second timer.
 */
package com.tortenex.gamecenter.view.detail;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.SpecialCouponListBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.LoadPageHelper;
import com.tortenex.gamecenter.utils.RoundedCornersTransformation;
import com.tortenex.gamecenter.utils.TimeFormatter;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.detail.adapter.SpecialCouponAdapter;
import com.tortenex.gamecenter.view.web.WebActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SpecialCouponActivity extends CommonToolbarActivity {
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.tv_game_name)
    TextView tvGameName;
    @Bind(R.id.tv_time_left)
    TextView tvTimeLeft;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @Bind(R.id.scroll_view)
    NestedScrollView scrollView;
    @Bind(R.id.layout_content)
    LinearLayout layoutContent;
    @Bind(R.id.iv_empty)
    ImageView ivEmpty;
    @Bind(R.id.title_bar)
    RelativeLayout titleBar;
    private String appId;

    /**
     * True while a request is in flight, so loadCoupons ignores calls from onResume, the error
     * retry or a finished timer until onSuccess or onFailure clears it.
     */
    private boolean loading = false;
    /**
     * True when no countdown is running; startCountDown returns early when it is false, so a
     * reload during a running countdown keeps the old timer and its old duration.
     */
    private boolean timerIdle = true;
    private LoadPageHelper loadingHelper;
    private SpecialCouponAdapter adapter;
    private SpecialCouponListBean couponData;
    private CountDownTimer countDownTimer;

    /**
     * The "app_id" key must match the key read in initVariables.
     */
    public static Intent createIntent(Context context, String appId) {
        Intent intent = new Intent(context, SpecialCouponActivity.class);
        intent.putExtra("app_id", appId);
        return intent;
    }

    @Override

    protected int getLayoutId() {
        return R.layout.activity_special_coupon;
    }

    @Override
    protected void initVariables() {
        elevationEnabled = false;
        // Null when the intent has no "app_id" extra; the value goes unchanged into the coupon
        // request.
        appId = getIntent().getStringExtra("app_id");
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SpecialCouponAdapter(this);
        rvCoupon.setAdapter(adapter);
        // The helper wraps the scroll view and shows the loading state until the first response
        // hides it or replaces it with an error view.
        loadingHelper = new LoadPageHelper(scrollView);
        loadingHelper.showLoading();
        titleBar.setBackgroundResource(R.drawable.toolbar_blue_bg);
    }

    @Override
    public void onResume() {
        // Runs on every resume, so coming back to the screen refreshes the coupons; the loading
        // flag drops the call if a request is still pending.
        loadCoupons();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish, so a finished timer cannot call loadCoupons after
        // the activity is gone.
        if (countDownTimer != null) {
            timerIdle = true;
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * 加载代金券数据并刷新活动倒计时
     */
    private void loadCoupons() {
        if (loading) {
            return;
        }
        loading = true;
        NetService.getInstance(this).getSpecialCouponList(appId, new ResponseCallBack<SpecialCouponListBean>() {
            @Override
            public void onSuccess(int code, SpecialCouponListBean data) {
                // The flag is cleared first so a later resume or timer finish can send a new
                // request.
                SpecialCouponActivity.this.loading = false;
                loadingHelper.hide();
                titleBar.setBackgroundResource(R.color.transparent);
                couponData = data;
                adapter.setCoupons(couponData.getCoupon_list());
                // When isActive is false the icon load is skipped, while the name, list and status
                // views are still updated.
                if (isActive) {
                    Glide.with(SpecialCouponActivity.this).load(couponData.getGame_icon()).
                            asBitmap().
                            transform(new BitmapTransformation[]{new RoundedCornersTransformation(SpecialCouponActivity.this)}).
                            into(ivIcon);
                }
                tvGameName.setText(couponData.getGame_name());
                // Status 1 counts down to the end, status 3 shows the empty image, and any other
                // value is treated as not yet started.
                if (couponData.getStatus() == 1) {//活动进行中
                    //活动标题还剩
                    tvTimeLeft.setText("距离活动结束还有");
                    //时间计算
                    startCountDown(couponData.getCount_time());
                    layoutContent.setVisibility(View.VISIBLE);
                    ivEmpty.setVisibility(View.GONE);
                } else if (couponData.getStatus() == 3) {//活动已结束
                    // The timer is cancelled but not nulled; setting timerIdle lets a later
                    // startCountDown create a fresh one.
                    if (!timerIdle) {
                        if (countDownTimer != null) {
                            timerIdle = true;
                            countDownTimer.cancel();
                        }
                    }
                    layoutContent.setVisibility(View.INVISIBLE);
                    ivEmpty.setVisibility(View.VISIBLE);
                } else {
                    // The limit is 259200 seconds. For example, count_time 300000 shows the start
                    // date, while 100000 starts a live countdown.
                    if (couponData.getCount_time() > (60 * 60 * 24 * 3)) {//>3Day
                        tvTimeLeft.setText("活动将于");
                        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss");
                        //替换 - / ' ' -> 月 日
                        String result = sdf.format(new Date(couponData.getStart_time() * 1000L)).replace("-", "月").replace(" ", "日");
                        tvTime.setText(String.format("%1$s开始", result));
                    } else {
                        tvTimeLeft.setText("距离活动开启还有");
                        //时间计算
                        startCountDown(couponData.getCount_time());
                    }
                    layoutContent.setVisibility(View.VISIBLE);
                    ivEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int code, String msg, Throwable t) {
                loading = false;
                ToastUtils.showToast(SpecialCouponActivity.this, msg);
                // Tapping the error view shows loading again and retries; loading is already
                // false, so the retry is not dropped.
                loadingHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingHelper.showLoading();
                        loadCoupons();
                    }
                });
            }

            @Override
            public boolean isAlive() {
                // Links the callback's liveness to the activity's isActive flag.
                return SpecialCouponActivity.this.isActive;
            }
        });
    }

    @OnClick({R.id.tv_right, R.id.tv_use})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // couponData stays null until the first successful load, so this tap does nothing
                // before then.
                if (couponData != null) {
                    startActivity(WebActivity.newTitleIntent(this, couponData.getUrl(), "特价代金券说明"));
                }
                break;
            case R.id.tv_use:
                // A fixed help page, opened whether or not coupon data has loaded.
                startActivity(WebActivity.newTitleIntent(this, "http://coupon-help.example/m_hclist.html", "代金券使用说明"));
                break;
        }
    }

    //时间计算
    private void startCountDown(long time) {
        if (!timerIdle) {
            return;
        }
        // time is in seconds and ticks come every second; for example, 90 gives 90000 ms and
        // roughly one tick per second, each showing the remaining milliseconds as hours, minutes
        // and seconds.
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setText(TimeFormatter.INSTANCE.formatHoursMinutesSeconds(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // The timer is marked idle before the reload, so the new response can start a
                // countdown for the next phase, for example from "not started" to "running".
                timerIdle = true;
                loadCoupons();
            }
        };
        // The flag is set before start so any other startCountDown call returns early while this
        // timer runs.
        timerIdle = false;
        countDownTimer.start();
    }
}
