// Stand-in for the maker's payment entry (com.tortenex.pay.PayManager, not available): answers as PayRequester does (unpaid).
package com.tortenex.pay;

import android.app.Activity;

import com.tortenex.PayCallback;

public final class PayManager {
    public static void pay(Activity activity, String uid, String channel, String id, String totalMoney, String payMoney,
                           String extra1, String extra2, int payType, PayCallback callback) {
        PayRequester.answer(callback);
    }
}
