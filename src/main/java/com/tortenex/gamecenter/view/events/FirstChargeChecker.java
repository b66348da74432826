/*
 * Asks the server whether a first-charge event is active for checkKey and reports the result to
 * the listener. Only one request runs at a time: call stays non-null while a request is pending
 * and is cleared in both the success and failure callbacks. A successful check stores the returned
 * URL so openWebPage can fall back to it. An active event goes to onChargeActive with the URL and
 * image URL; an inactive one goes to initVariables. A failure shows the server message as a toast.
 */
package com.tortenex.gamecenter.view.events;

import android.text.TextUtils;

import com.tortenex.gamecenter.bean.FirstChargeCheckBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.ToastUtils;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.web.WebActivity;

import retrofit2.Call;

public class FirstChargeChecker {
    private BaseDownloadActivity activity;
    /**
     * Pending request. While it is set, checkFirstCharge returns at once, so repeated taps do not
     * stack requests.
     */
    private Call call;
    private ChargeCheckListener listener;
    private String checkKey;
    /**
     * URL from the most recent successful check, whether or not the event was active. It is null
     * until a check succeeds.
     */
    private String url;

    public FirstChargeChecker(BaseDownloadActivity activity, String checkKey, ChargeCheckListener listener) {
        this.activity = activity;
        this.checkKey = checkKey;
        this.listener = listener;
    }

    public void checkFirstCharge() {
        if (null != call) return;
        call = NetService.getInstance(activity).checkFirstCharge(checkKey,
                new ResponseCallBack<FirstChargeCheckBean>() {
                    @Override
                    public void onSuccess(int code, FirstChargeCheckBean response) {
                        call = null;
                        // Stored before the listener check, so openWebPage has a fallback even
                        // when no listener is set.
                        url = response.getUrl();
                        if (null != listener) {
                            if (response.isIs_active()) {
                                listener.onChargeActive(response.getUrl(), response.getImg_url());
                            } else {
                                listener.initVariables();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Throwable e) {
                        call = null;
                        ToastUtils.showToast(activity, msg);
                    }

                    @Override
                    public boolean isAlive() {
                        // The callback's liveness is the activity's isActive flag.
                        return activity.isActive;
                    }
                });
    }

    public void openWebPage(String url) {
        // Fall back to the URL from the last check
        activity.startActivity(WebActivity.newUrlIntent(activity, TextUtils.isEmpty(url) ? this.url : url));
    }

    public interface ChargeCheckListener {
        void onChargeActive(String url, String imgUrl);

        void initVariables();
    }
}
