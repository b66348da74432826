// Stand-in for the maker's payment entry (com.tortenex.pay.PayApi, not available): answers as PayRequester does (unpaid).
package com.tortenex.pay;

import android.app.Activity;

import com.tortenex.PayCallback;

public final class PayApi {
    public static void pay(Activity activity, String uid, String channel, String id, String money, int payType, int tradeType, PayCallback callback) {
        PayRequester.answer(callback);
    }
}
