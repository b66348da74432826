// Stand-in for the maker's H5 game SDK (com.tortenex.h5sdk.H5Sdk, not available): sign-in and pay are not rebuilt; pay answers failed unless a test has called setPaidForTest(true).
package com.tortenex.h5sdk;

import android.app.Activity;

public enum H5Sdk {
    INSTANCE;

    private static volatile boolean paidForTest;

    /** For tests only: makes every following pay answer paid. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public void login(String uid, String appId, String channel) {
    }

    public void pay(Activity activity, String cpOrder, String itemName, String amount, String description, PayCallback callback) {
        if (paidForTest) callback.onSuccess();
        else callback.onFailure("支付服务不可用");
    }
}
