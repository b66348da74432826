// Stand-in for the maker's recharge price API (com.tortenex.RechargeApi, not available): asks the backend stand-in, at the app's base-URL setting, for the price list and the amount to pay (paths recharge_api/moneyList and recharge_api/payMoney). A price list is no payment: paying goes through the billing stand-in and ends unpaid.
package com.tortenex;

import android.content.Context;

import com.tortenex.bean.Money2Bean;
import com.tortenex.bean.MoneyListBean;
import com.tortenex.config.Prefs;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public final class RechargeApi {

    interface Service {
        @GET("recharge_api/moneyList")
        Call<MoneyListBean> moneyList(@Query("uid") String uid, @Query("tune") String channel);

        @GET("recharge_api/payMoney")
        Call<Money2Bean> payMoney(@Query("uid") String uid, @Query("tune") String channel, @Query("money") String money);
    }

    public static void getMoneyList(Context context, String uid, String channel, ApiCallback<MoneyListBean> callback) {
        service(context).moneyList(uid, channel).enqueue(callback);
    }

    public static void getPayMoney(Context context, String uid, String channel, String money, ApiCallback<Money2Bean> callback) {
        service(context).payMoney(uid, channel, money).enqueue(callback);
    }

    private static Service service(Context context) {
        return new Retrofit.Builder()
                .baseUrl(Prefs.getString2(context, Prefs.mainRealmName))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Service.class);
    }
}
