// Stand-in for the maker's payment module (com.tortenex.pay.PayRequester, not available): billing is not rebuilt; every payment answers failed on the main thread. Tests only may call setResultForTest(PAID or CANCELLED) to change the answer.
package com.tortenex.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tortenex.PayCallback;

public final class PayRequester {
    public static final int PAID = 1, CANCELLED = 0, FAILED = -1;
    private static volatile int result = FAILED;

    /** For tests only: the answer that every following payment gets. */
    public static void setResultForTest(int answer) {
        result = answer;
    }

    public static void init(Context context) {
    }

    public static void requestPay(Activity activity, String uid, String channel, String id, String money, int payType, int tradeType, PayCallback callback) {
        answer(callback);
    }

    public static void pay(Activity activity, String uid, String channel, String id, String money, int payType, int tradeType, PayCallback callback) {
        answer(callback);
    }

    public static void request(Activity activity, String uid, String channel, String id, String money, int payType, int tradeType, PayCallback callback) {
        answer(callback);
    }

    static void answer(final PayCallback callback) {
        final int answer = result;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (answer == PAID) callback.onSuccess();
                else if (answer == CANCELLED) callback.onCancel();
                else callback.onFailure("支付服务不可用");
            }
        });
    }
}
