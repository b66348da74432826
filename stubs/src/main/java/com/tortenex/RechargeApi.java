// Stand-in for the maker's recharge price API (com.tortenex.RechargeApi, not available): billing is not rebuilt, so price requests answer failed.
package com.tortenex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tortenex.bean.Money2Bean;
import com.tortenex.bean.MoneyListBean;

import java.io.IOException;

public final class RechargeApi {

    public static void getMoneyList(Context context, String uid, String channel, ApiCallback<MoneyListBean> callback) {
        fail(callback);
    }

    public static void getPayMoney(Context context, String uid, String channel, String money, ApiCallback<Money2Bean> callback) {
        fail(callback);
    }

    private static <T> void fail(final ApiCallback<T> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(null, new IOException("recharge service unavailable"));
            }
        });
    }
}
