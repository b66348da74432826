/*
 * Shows short-lived popup banners over the current activity: a coupon offer at the bottom and a
 * download-finished notice at the top. Each popup is kept in a static field, built on first show
 * and reset to null when dismissed. A delayed handler message closes it four seconds after
 * showing. Per-popup time stamps throttle repeated calls. The name of the activity each popup was
 * last requested for lets dismissPopupsFor close only the popups belonging to a given activity.
 */
package com.tortenex.gamecenter.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.download.GameDownloadManager;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.download.DownloadMangerActivity;
import com.tortenex.gamecenter.view.login.LoginManager;

public class PopupToastManager {

    /**
     * Non-null only while a popup exists. The dismiss listener sets the field back to null, so the
     * next show builds a new one for the calling activity.
     */
    private static PopupWindow couponPopup;
    private static PopupWindow downloadPopup;
    private static PopupWindow tipPopup;

    /**
     * Time of the last accepted show, in epoch millis. Calls inside the throttle window after it
     * return without showing.
     */
    private static long lastCouponShowTime;
    private static long lastDownloadShowTime;

    /**
     * Each is recorded as package name plus local class name, the same form dismissPopupsFor
     * builds for comparison.
     */
    private static String couponActivityName, downloadActivityName, tipActivityName;

    /**
     * Created with a callback and no Looper, so it runs on the looper of the thread that first
     * initializes this class. Messages 0, 1 and 2 close the coupon, download and tip popups
     * respectively.
     */
    private static Handler handler = new Handler(new android.os.Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The coupon popup is auto-closed only when App.getFirstFlag() is true;
                    // otherwise it stays until clicked or dismissed another way.
                    if (couponPopup != null && App.getFirstFlag()) {
                        couponPopup.dismiss();
                    }
                    break;
                case 1:
                    if (downloadPopup != null) {
                        downloadPopup.dismiss();
                    }
                    break;
                case 2:
                    if (tipPopup != null) {
                        tipPopup.dismiss();
                    }
                    break;
            }
            return true;
        }
    });

    public static void showCouponToast(final Activity activity, String couponTxt, final String couponId, String coverUrl) {
        if (activity == null) {
            return;
        }
        // The name is recorded before the throttle check, so a throttled call still points
        // dismissPopupsFor at this activity.
        couponActivityName = activity.getPackageName() + "." + activity.getLocalClassName();

        long currentTime = System.currentTimeMillis();
        // Five-second throttle. A call 3000 ms after the last accepted one returns, while one at
        // 6000 ms shows and resets the time stamp.
        if (currentTime - lastCouponShowTime < 5000) {
            return;
        }
        lastCouponShowTime = currentTime;
        if (couponPopup == null) {
            couponPopup = new PopupWindow(activity);
            couponPopup.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.transparent));
            couponPopup.setContentView(LayoutInflater.from(activity).inflate(R.layout.layout_pop_coupon_toast, null, false));
            couponPopup.setAnimationStyle(R.style.PopBottomAnimation);
            couponPopup.setWidth(activity.getResources().getDisplayMetrics().widthPixels);
            couponPopup.setHeight(DensityUtils.dip2px(App.getContext(), 70));
            couponPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    couponPopup = null;
                }
            });
        }
        TextView tv = (TextView) couponPopup.getContentView().findViewById(R.id.tv_coupon);
        tv.setText(Html.fromHtml(couponTxt + ""));
        couponPopup.getContentView().findViewById(R.id.tv_get).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When App.getFirstFlag() is true, the coupon is claimed with the current user's
                // uid and phone and the popup closes at once. Otherwise the current activity, if
                // any, is sent to login and the popup stays.
                if (App.getFirstFlag()) {
                    NetService.getInstance(activity).drawGrab(couponId, App.getUserInfo().getUid(), App.getUserInfo().getCellphone(), new ResponseCallBack() {
                        @Override
                        public boolean isAlive() {
                            // Reports alive only for a BaseDownloadActivity whose isActive flag is
                            // set; any other activity type reports false.
                            if (activity instanceof BaseDownloadActivity) {
                                return ((BaseDownloadActivity) activity).isActive;
                            } else {
                                return false;
                            }
                        }

                        @Override
                        public void onSuccess(int statusCode, Object bean) {
                            ToastUtils.showToast(activity, "首充券领取成功！");
                        }

                        @Override
                        public void onFailure(int statusCode, String msg, Throwable e) {
                            ToastUtils.showToast(activity, msg);
                        }
                    });
                    couponPopup.dismiss();
                } else {
                    if (App.getCurrentActivity() != null) {
                        new LoginManager().redirectToLogin(App.getCurrentActivity());
                    }
                }
            }
        });
        couponPopup.getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponPopup.dismiss();
            }
        });
        // The cover is loaded with rounded corners only for an active BaseDownloadActivity.
        // Otherwise the icon view is left as it was.
        if (activity instanceof BaseDownloadActivity) {
            if (((BaseDownloadActivity) activity).isActive) {
                Glide.with(activity)
                        .load(coverUrl)
                        .asBitmap()
                        .transform(new BitmapTransformation[]{new RoundedCornersTransformation(activity)})
                        .into((ImageView) couponPopup.getContentView().findViewById(R.id.iv_icon));
            }
        }
        // Anchored to the decor view at bottom center and raised 48 dp. Message 0 closes it four
        // seconds later.
        couponPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DensityUtils.dip2px(App.getContext(), 48));
        handler.sendEmptyMessageDelayed(0, 4000);
    }

    public static void showDownloadToast(final Activity activity, String gameName, final String apkPath) {
        if (activity == null) {
            return;
        }
        downloadActivityName = activity.getPackageName() + "." + activity.getLocalClassName();
        long currentTime = System.currentTimeMillis();
        // Download notices use a longer 20-second throttle.
        if (currentTime - lastDownloadShowTime < 20000) {
            return;
        }
        lastDownloadShowTime = currentTime;
        if (downloadPopup == null) {
            downloadPopup = new PopupWindow(activity);
            downloadPopup.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.transparent));
            downloadPopup.setContentView(LayoutInflater.from(activity).inflate(R.layout.layout_pop_download_toast, null, false));
            downloadPopup.setAnimationStyle(R.style.PopTopAnimation);
            downloadPopup.setWidth(activity.getResources().getDisplayMetrics().widthPixels);
            downloadPopup.setHeight(DensityUtils.dip2px(App.getContext(), 30));
            downloadPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    downloadPopup = null;
                }
            });
        }
        int pendingDownloads = GameDownloadManager.getInstance(activity).countPendingDownloads();
        // With more than one pending download, the count replaces the game name in the message.
        // For example, 3 pending downloads put the number 3 at the start of the text.
        if (pendingDownloads > 1) {
            TextView tvGame = (TextView) downloadPopup.getContentView().findViewById(R.id.tv_game);
            tvGame.setText("" + pendingDownloads + "" + "款游戏下载完成");
            TextView tvInstall = (TextView) downloadPopup.getContentView().findViewById(R.id.tv_install);
            tvInstall.setText(Html.fromHtml(""));
        } else {
            TextView tvGame = (TextView) downloadPopup.getContentView().findViewById(R.id.tv_game);
            tvGame.setText(gameName + "游戏下载完成");
            TextView tvInstall = (TextView) downloadPopup.getContentView().findViewById(R.id.tv_install);
            tvInstall.setText(Html.fromHtml(""));
        }
        // A click anywhere on the banner reads the install label to choose between opening
        // DownloadMangerActivity and installing apkPath, then dismisses the popup.
        downloadPopup.getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tvInstall = (TextView) downloadPopup.getContentView().findViewById(R.id.tv_install);
                String s = tvInstall.getText().toString();
                if (s.contains("")) {
                    activity.startActivity(new Intent(activity, DownloadMangerActivity.class));
                } else {
                    GameDownloadManager.getInstance(activity).installApk(apkPath);
                }
                downloadPopup.dismiss();
            }
        });
        // Shown at top center, 70 dp down, and closed by message 1 four seconds later.
        downloadPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, DensityUtils.dip2px(App.getContext(), 70));
        handler.sendEmptyMessageDelayed(1, 4000);
    }

    /**
     * Closes a popup only if it is showing and was last requested for an activity with the same
     * name. A null activity gives a null name, which matches no coupon or download popup, because
     * showing one always records a name.
     */
    public static void dismissPopupsFor(Activity a) {
        String activityName = null;
        if (a != null) {
            activityName = a.getPackageName() + "." + a.getLocalClassName();
        }
        if (downloadPopup != null && downloadPopup.isShowing()
                && TextUtils.equals(downloadActivityName, activityName)) {
            downloadPopup.dismiss();
        }
        if (couponPopup != null && couponPopup.isShowing()
                && TextUtils.equals(couponActivityName, activityName)) {
            couponPopup.dismiss();
        }
        if (tipPopup != null && tipPopup.isShowing()
                && TextUtils.equals(tipActivityName, activityName)) {
            tipPopup.dismiss();
        }
    }
}
