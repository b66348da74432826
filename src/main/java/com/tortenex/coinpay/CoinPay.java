/*
 * Starts a coin payment for a coupon and reports the outcome to a PayListener, showing a progress
 * dialog until the server answers. Both methods take the same path: they show the dialog, send the
 * request through PurchaseApiClient with the fixed channel string "qiguocoinpay", and close the
 * dialog in either callback. Then onSuccess fires only when the body's error field is "1"; every
 * other case goes to onFailure. The two methods differ only in which client method they call, and
 * they share no state.
 */
package com.tortenex.coinpay;

import android.app.Activity;
import android.app.ProgressDialog;

import com.tortenex.ApiCallback;
import com.tortenex.PayListener;
import com.tortenex.bean.CoinPayBean;
import com.tortenex.utils.PurchaseApiClient;

import retrofit2.Call;
import retrofit2.Response;

public enum CoinPay {
	INSTANCE;

	public static void fetchTradeNo(final Activity act,
			final String shares_id,
			final String coupon_type,
			final String coupon_price,
			final String coupon_coin,
			final PayListener listener) {
		final ProgressDialog dialog = ProgressDialog.show(act, "", "正在努力的获取交易流水号中,请稍候...", true);
		PurchaseApiClient.getInstance(act).buyCouponWithCoin(shares_id, coupon_type, coupon_price, coupon_coin, "qiguocoinpay",
				new ApiCallback<CoinPayBean>(){

					@Override
					public void onResponse(Call<CoinPayBean> call,
							Response<CoinPayBean> response) {
						if(dialog.isShowing()){
							dialog.dismiss();
						}
						final CoinPayBean result = response.body();
						// Retrofit leaves body() null for non-2xx responses, so an HTTP error
						// takes the failure branch with the fixed text instead of a server
						// message.
						if(result != null && result.getError().equals("1")){
							listener.onSuccess();
						}else{
							listener.onFailure(result != null ? result.getMsg() : "服务器连接失败");
						}
					}

					@Override
					public void onFailure(Call<CoinPayBean> call, Throwable t) {
						if(dialog.isShowing()){
							dialog.dismiss();
						}
						// The throwable is dropped, so DNS errors, timeouts and parse failures all
						// give the listener the same message.
						listener.onFailure("服务器连接失败");
					}
					
				});
	}
	
	/**
	 * Same flow as fetchTradeNo, but the request goes to buySpecialCouponWithCoin.
	 */
	public static void fetchTradeNoByType(final Activity act,
			final String shares_id,
			final String coupon_type,
			final String coupon_price,
			final String coupon_coin,
			final PayListener listener) {
		final ProgressDialog dialog = ProgressDialog.show(act, "", "正在努力的获取交易流水号中,请稍候...", true);
		PurchaseApiClient.getInstance(act).buySpecialCouponWithCoin(shares_id, coupon_type, coupon_price, coupon_coin, "qiguocoinpay",
				new ApiCallback<CoinPayBean>(){

					@Override
					public void onResponse(Call<CoinPayBean> call,
							Response<CoinPayBean> response) {
						if(dialog.isShowing()){
							dialog.dismiss();
						}
						final CoinPayBean result = response.body();
						if(result != null && result.getError().equals("1")){
							listener.onSuccess();
						}else{
							listener.onFailure(result != null ? result.getMsg() : "服务器连接失败");
						}
					}

					@Override
					public void onFailure(Call<CoinPayBean> call, Throwable t) {
						if(dialog.isShowing()){
							dialog.dismiss();
						}
						listener.onFailure("服务器连接失败");
					}
					
				});
	}
}
