/*
 * Sends signed payment-order requests for coin top-ups, super membership, coupons, discount
 * accounts, special coupons and red-envelope coupons over Alipay, WeChat Pay, UnionPay or coin
 * balance. Each public buy method fills a small ArrayMap of string form fields, passes it to
 * RequestSigner.sign, and enqueues the matching IApiService call, handing Retrofit's success or
 * failure straight to the caller's ApiCallback. One shared instance is built lazily from the
 * application context, and its base URL is read from Prefs only once, when it is constructed.
 * Coin, super-member, coupon and red-envelope orders send uid and paytype, while discount-account
 * and special-coupon orders send user_id and pay_type.
 */
package com.tortenex.utils;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.tortenex.ApiCallback;
import com.tortenex.bean.AliPayBean;
import com.tortenex.bean.CoinPayBean;
import com.tortenex.bean.UnionPayBean;
import com.tortenex.bean.WxPayBean;
import com.tortenex.config.Prefs;
import com.tortenex.userinfolibrary.crypto.RequestSigner;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 支付相关接口服务类
 */
public class PurchaseApiClient {

    /** Unique instance */
    private static PurchaseApiClient instance;

    /** Application context */
    private final Context context;

    /** Api service */
    private final IApiService apiService;

    /**
     * 获取API服务类实例
     *
     * @param context 上下文
     */
    public static PurchaseApiClient getInstance(Context context) {
        // The first null check runs without the lock, so once the instance exists later calls skip
        // synchronization entirely; the second check inside the lock stops two threads that both
        // saw null from each building a client.
        if (instance == null) {
            synchronized (PurchaseApiClient.class) {
                if (instance == null) {
                    // Only the application context is kept, so this process-wide object does not
                    // hold an Activity alive. The context passed on later calls is ignored once
                    // the instance exists.
                    instance = new PurchaseApiClient(context.getApplicationContext());
                }
            }
        }

        // Every caller gets the same client, so all of them share one Retrofit service and one
        // base URL.
        return instance;
    }

    /**
     * Building the client reads the base URL from Prefs under mainRealmName right now; a later
     * change to that preference is not seen until a new instance is made, which getInstance never
     * does. If Retrofit cannot parse the stored value as an HTTP URL, or its path does not end in
     * a slash, the builder throws here.
     */
    private PurchaseApiClient(Context context) {
        this.context = context;
        this.apiService = new Retrofit.Builder()
                .baseUrl(Prefs.getString2(context, Prefs.mainRealmName))
                .addConverterFactory(new Converter.Factory() {
                    // Retrofit asks converter factories in the order they were added. This one
                    // claims only methods whose return type is String, so those get the raw body
                    // text while every other type falls through to the Gson factory added after
                    // it. Swapping the order would make Gson try to read String bodies as JSON.
                    @Override
                    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                        // The comparison is by identity against String.class, so only a plain
                        // String return type matches; a parameterized or wrapped type goes on to
                        // Gson.
                        if (type == String.class) {
                            return new Converter<ResponseBody, String>() {
                                @Override
                                public String convert(ResponseBody body) throws IOException {
                                    try {
                                        // string() reads the whole body into memory as text. The
                                        // finally block closes the body even when reading throws,
                                        // so the underlying connection is released in both cases.
                                        return body.string();
                                    } finally {
                                        body.close();
                                    }
                                }
                            };
                        }
                        // Returning null tells Retrofit this factory does not handle the type,
                        // which is what lets the Gson factory take over.
                        return null;
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .validateEagerly(true)
                .build()
                .create(IApiService.class);
    }

    /**
     * Builds an Alipay coin top-up order with the fields uid, tune, money and paytype. Each
     * argument is put into the map exactly as given; no value is checked or trimmed here.
     */
    public void buyCoinWithAliPay(String id, String json, String total_fee, String pay_type, final ApiCallback<AliPayBean> callback) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("uid", id);
        params.put("tune", json);
        params.put("money", total_fee);
        params.put("paytype", pay_type);

        // Every field must be put before this call so it is part of what sign receives; the
        // request sends signedParams, not params, so anything added to params afterwards is not
        // guaranteed to reach the server.
        Map<String, String> signedParams = RequestSigner.sign(params);

        // enqueue returns at once and runs the request in the background. On Android, Retrofit
        // delivers the callback on the main thread by default, so the caller's handler can touch
        // views.
        apiService.aliPayBuyCoin(signedParams).enqueue(new Callback<AliPayBean>() {
            @Override
            public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                // Retrofit calls onResponse for any HTTP reply, including 4xx and 5xx, so the
                // caller must check response.isSuccessful() and a possibly null body itself.
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<AliPayBean> call, Throwable t) {
                // Reached for network errors, cancellation, or an exception while Gson converts
                // the body into the bean.
                callback.onFailure(call, t);
            }
        });
    }

    /**
     * Same field set as the Alipay coin order, but it posts to the WeChat Pay endpoint and the
     * body is converted into a WxPayBean.
     */
    public void buyCoinWithWxPay(String id, String json, String total_fee, String pay_type, final ApiCallback<WxPayBean> callback) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("uid", id);
        params.put("tune", json);
        params.put("money", total_fee);
        params.put("paytype", pay_type);

        Map<String, String> signedParams = RequestSigner.sign(params);

        // The generic type of the call and callback must match the bean that wxPayBuyCoin
        // declares, or the code does not compile.
        apiService.wxPayBuyCoin(signedParams).enqueue(new Callback<WxPayBean>() {
            @Override
            public void onResponse(Call<WxPayBean> call, Response<WxPayBean> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<WxPayBean> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    /**
     * UnionPay coin top-up: the same four fields, decoded into an UnionPayBean.
     */
    public void buyCoinWithUnionPay(String id, String json, String total_fee, String pay_type, final ApiCallback<UnionPayBean> callback) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("uid", id);
        params.put("tune", json);
        params.put("money", total_fee);
        params.put("paytype", pay_type);

        Map<String, String> signedParams = RequestSigner.sign(params);

        apiService.unionPayBuyCoin(signedParams).enqueue(new Callback<UnionPayBean>() {
            @Override
            public void onResponse(Call<UnionPayBean> call, Response<UnionPayBean> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<UnionPayBean> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    /**
     * Super-membership orders send the amount under price rather than money. For example,
     * arguments ("42", "t", "30", "1") give uid=42, tune=t, price=30, paytype=1 before signing.
     */
    public void buySuperMemberWithAliPay(String uid, String tune, String price, String paytype, final ApiCallback<AliPayBean> callback) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("tune", tune);
        params.put("price", price);
        params.put("paytype", paytype);

        Map<String, String> signedParams = RequestSigner.sign(params);

        // Uses the Alipay super-member endpoint, so the reply has the same AliPayBean shape as the
        // coin order.
        apiService.aliPaySuperMember(signedParams).enqueue(new Callback<AliPayBean>() {
            @Override
            public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<AliPayBean> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    /**
     * WeChat Pay super-membership order with the same uid, tune, price and paytype fields.
     */
    public void buySuperMemberWithWxPay(String uid, String tune, String price, String paytype, final ApiCallback<WxPayBean> callback) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("tune", tune);
        params.put("price", price);
        params.put("paytype", paytype);

        Map<String, String> signedParams = RequestSigner.sign(params);

        apiService.wxPayBuySuperMember(signedParams).enqueue(new Callback<WxPayBean>() {
            @Override
            public void onResponse(Call<WxPayBean> call, Response<WxPayBean> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<WxPayBean> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    /**
     * UnionPay super-membership order with the same four fields, decoded into an UnionPayBean.
     */
    public void buySuperMemberWithUnionPay(String uid, String tune, String price, String paytype, final ApiCallback<UnionPayBean> callback) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("uid", uid);
        params.put("tune", tune);
        params.put("price", price);
        params.put("paytype", paytype);

        Map<String, String> signedParams = RequestSigner.sign(params);

        apiService.unionPayBuySuperMember(signedParams).enqueue(new Callback<UnionPayBean>() {
            @Override
            public void onResponse(Call<UnionPayBean> call, Response<UnionPayBean> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<UnionPayBean> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    /**
     * Coupon orders send the product id under good_id, without the trailing s used by the
     * discount-account and special-coupon methods below. Mixing up the two spellings would send a
     * key the endpoint does not read.
     */
    public void buyCouponWithAliPay(String goods_id, String uid, String tune, String money,String paytype,final ApiCallback<AliPayBean> callback) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("good_id", goods_id);
        params.put("uid", uid);
        params.put("tune",tune);
        params.put("money", money);
        params.put("paytype", paytype);

        // The five fields, including money, are signed together; ArrayMap iteration is ordered by
        // key hash, so no insertion order should be assumed.
        Map<String, String> signedParams = RequestSigner.sign(params);

        apiService.aliPayBuyCoupon(signedParams).enqueue(new Callback<AliPayBean>() {
            @Override
            public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<AliPayBean> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    /**
     * WeChat Pay coupon order with the same five fields as the Alipay version.
     */
    public void buyCouponWithWxPay(String goods_id, String uid, String tune, String money,String paytype,final ApiCallback<WxPayBean> callback) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("good_id", goods_id);
        params.put("uid", uid);
        params.put("tune", tune);
        params.put("money", money);
        params.put("paytype", paytype);


        Map<String, String> signedParams = RequestSigner.sign(params);

        apiService.wxPayBuyCoupon(signedParams).enqueue(new Callback<WxPayBean>() {
            @Override
            public void onResponse(Call<WxPayBean> call, Response<WxPayBean> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<WxPayBean> call, Throwable t) {
                callback.onFailure(call,t);
            }
        });
    }

    /**
     * UnionPay coupon order with the same five fields, decoded into an UnionPayBean.
     */
    public void buyCouponWithUnionPay(String goods_id, String uid, String tune, String money,String paytype,final ApiCallback<UnionPayBean> callback) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("good_id", goods_id);
        params.put("uid", uid);
        params.put("tune", tune);
        params.put("money", money);
        params.put("paytype",paytype);

        Map<String, String> signedParams = RequestSigner.sign(params);

        apiService.unionPayBuyCoupon(signedParams).enqueue(new Callback<UnionPayBean>() {
            @Override
            public void onResponse(Call<UnionPayBean> call, Response<UnionPayBean> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<UnionPayBean> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    /**
     * Pays for a coupon from the coin balance. The fields are the same as the card-channel coupon
     * orders, so only the endpoint and the CoinPayBean result type differ.
     */
    public void buyCouponWithCoin(String goods_id, String uid, String tune, String money, String paytype, final ApiCallback<CoinPayBean> callback) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("good_id", goods_id);
        params.put("uid", uid);
        params.put("tune", tune);
        params.put("money", money);
        params.put("paytype", paytype);

        Map<String, String> signedParams = RequestSigner.sign(params);

        apiService.coinPayBuyCoupon(signedParams).enqueue(new Callback<CoinPayBean>() {
            @Override
            public void onResponse(Call<CoinPayBean> call, Response<CoinPayBean> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<CoinPayBean> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }


    /**
     * The special-coupon coin order switches to goods_id, user_id and pay_type, and sends four
     * fields in all.
     */
    public void buySpecialCouponWithCoin(String goods_id, String uid, String tune, String money, String paytype, final ApiCallback<CoinPayBean> callback) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("goods_id", goods_id);
        params.put("user_id", uid);
        params.put("tune", tune);
        params.put("pay_type", paytype);

        Map<String, String> signedParams = RequestSigner.sign(params);

        // The reply is converted into a CoinPayBean, the same type as the plain coin coupon order.
        apiService.coinPayBuySpecialCoupon(signedParams).enqueue(new Callback<CoinPayBean>() {
            @Override
            public void onResponse(Call<CoinPayBean> call, Response<CoinPayBean> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<CoinPayBean> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }


    /**
     * Discount-account orders use the goods_id, user_id, tune and pay_type keys; the caller
     * supplies no amount.
     */
    public void buyDiscountAccountWithAliPay(String goods_id, String uid, String tune, String paytype, final ApiCallback<AliPayBean> callback) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("goods_id", goods_id);
        params.put("user_id", uid);
        params.put("tune", tune);
        params.put("pay_type", paytype);

        Map<String, String> signedParams = RequestSigner.sign(params);

        // Shares AliPayBean with the other Alipay methods, so one result handler can serve them
        // all.
        apiService.aliPayBuyDiscountAccount(signedParams).enqueue(new Callback<AliPayBean>() {
            @Override
            public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<AliPayBean> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }
    /**
     * Differs from buyDiscountAccountWithAliPay only by a constant identity_status of "0" and a
     * separate endpoint; callers cannot choose a different identity_status here.
     */
    public void buyDiscountAccountForFreeWithAliPay(String goods_id, String uid, String tune, String paytype, final ApiCallback<AliPayBean> callback) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("goods_id", goods_id);
        params.put("user_id", uid);
        params.put("tune", tune);
        params.put("pay_type", paytype);
        // Put before signing so the constant is covered by the signature like the other fields.
        params.put("identity_status", "0");

        Map<String, String> signedParams = RequestSigner.sign(params);

        apiService.aliPayBuyDiscountAccountForFree(signedParams).enqueue(new Callback<AliPayBean>() {
            @Override
            public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<AliPayBean> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }


    /**
     * Alipay special-coupon order: the same four keys as the discount-account order, plus the
     * fixed identity_status "0".
     */
    public void buySpecialCouponWithAliPay(String goods_id, String uid, String tune, String paytype, final ApiCallback<AliPayBean> callback) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("goods_id", goods_id);
        params.put("user_id", uid);
        params.put("tune", tune);
        params.put("pay_type", paytype);
        params.put("identity_status", "0");

        Map<String, String> signedParams = RequestSigner.sign(params);

        // Goes to the special-coupon Alipay endpoint, not the discount-account one, even though
        // the fields are identical.
        apiService.aliPayBuySpecialCoupon(signedParams).enqueue(new Callback<AliPayBean>() {
            @Override
            public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<AliPayBean> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }


    /**
     * Red-envelope coupon orders return to the uid and paytype spelling while keeping goods_id,
     * and add an szName field whose value is fixed here, not taken from the caller.
     */
    public void buyRedEnvelopeCouponWithAliPay(String goods_id, String uid, String tune, String paytype, final ApiCallback<AliPayBean> callback) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("goods_id", goods_id);
        params.put("uid", uid);
        params.put("tune", tune);
        params.put("paytype", paytype);
        params.put("szName", "");

        // szName goes through sign like every other entry, so it is part of the signed field set.
        Map<String, String> signedParams = RequestSigner.sign(params);

        apiService.aliPayBuyRedEnvelopeCoupon(signedParams).enqueue(new Callback<AliPayBean>() {
            @Override
            public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<AliPayBean> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }


    /**
     * WeChat Pay discount-account order with goods_id, user_id, tune and pay_type.
     */
    public void buyDiscountAccountWithWxPay(String goods_id, String uid, String tune, String paytype, final ApiCallback<WxPayBean> callback) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("goods_id", goods_id);
        params.put("user_id", uid);
        params.put("tune", tune);
        params.put("pay_type", paytype);

        Map<String, String> signedParams = RequestSigner.sign(params);

        apiService.wxPayBuyDiscountAccount(signedParams).enqueue(new Callback<WxPayBean>() {
            @Override
            public void onResponse(Call<WxPayBean> call, Response<WxPayBean> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<WxPayBean> call, Throwable t) {
                callback.onFailure(call,t);
            }
        });
    }

    /**
     * The WeChat Pay counterpart of buyDiscountAccountForFreeWithAliPay, again adding
     * identity_status "0" before signing.
     */
    public void buyDiscountAccountForFreeWithWxPay(String goods_id, String uid, String tune, String paytype, final ApiCallback<WxPayBean> callback) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("goods_id", goods_id);
        params.put("user_id", uid);
        params.put("tune", tune);
        params.put("pay_type", paytype);
        params.put("identity_status","0");

        Map<String, String> signedParams = RequestSigner.sign(params);

        apiService.wxPayBuyDiscountAccountForFree(signedParams).enqueue(new Callback<WxPayBean>() {
            @Override
            public void onResponse(Call<WxPayBean> call, Response<WxPayBean> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<WxPayBean> call, Throwable t) {
                callback.onFailure(call,t);
            }
        });
    }


    /**
     * WeChat Pay special-coupon order with the fixed identity_status "0", the same field set as
     * the Alipay version.
     */
    public void buySpecialCouponWithWxPay(String goods_id, String uid, String tune, String paytype, final ApiCallback<WxPayBean> callback) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("goods_id", goods_id);
        params.put("user_id", uid);
        params.put("tune", tune);
        params.put("pay_type", paytype);
        params.put("identity_status","0");

        Map<String, String> signedParams = RequestSigner.sign(params);

        apiService.wxPayBuySpecialCoupon(signedParams).enqueue(new Callback<WxPayBean>() {
            @Override
            public void onResponse(Call<WxPayBean> call, Response<WxPayBean> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<WxPayBean> call, Throwable t) {
                callback.onFailure(call,t);
            }
        });
    }



    /**
     * WeChat Pay red-envelope order, mirroring the Alipay one: goods_id with uid and paytype, plus
     * the fixed szName entry.
     */
    public void buyRedEnvelopeCouponWithWxPay(String goods_id, String uid, String tune, String paytype, final ApiCallback<WxPayBean> callback) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("goods_id", goods_id);
        params.put("uid", uid);
        params.put("tune", tune);
        params.put("paytype", paytype);
        params.put("szName","");

        Map<String, String> signedParams = RequestSigner.sign(params);

        // The reply is decoded into a WxPayBean, which the caller uses to continue the WeChat
        // payment.
        apiService.wxPayBuyRedEnvelopeCoupon(signedParams).enqueue(new Callback<WxPayBean>() {
            @Override
            public void onResponse(Call<WxPayBean> call, Response<WxPayBean> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<WxPayBean> call, Throwable t) {
                callback.onFailure(call,t);
            }
        });
    }


    /**
     * UnionPay discount-account order; it sends no identity_status, unlike its ForFree sibling
     * below.
     */
    public void buyDiscountAccountWithUnionPay(String goods_id, String uid, String tune, String paytype, final ApiCallback<UnionPayBean> callback) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("goods_id", goods_id);
        params.put("user_id", uid);
        params.put("tune", tune);
        params.put("pay_type", paytype);

        Map<String, String> signedParams = RequestSigner.sign(params);

        apiService.unionPayBuyDiscountAccount(signedParams).enqueue(new Callback<UnionPayBean>() {
            @Override
            public void onResponse(Call<UnionPayBean> call, Response<UnionPayBean> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<UnionPayBean> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    /**
     * UnionPay ForFree discount-account order, which adds identity_status "0" to the four standard
     * keys.
     */
    public void buyDiscountAccountForFreeWithUnionPay(String goods_id, String uid, String tune, String paytype, final ApiCallback<UnionPayBean> callback) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("goods_id", goods_id);
        params.put("user_id", uid);
        params.put("tune", tune);
        params.put("pay_type", paytype);
        params.put("identity_status", "0");

        Map<String, String> signedParams = RequestSigner.sign(params);

        apiService.unionPayBuyDiscountAccountForFree(signedParams).enqueue(new Callback<UnionPayBean>() {
            @Override
            public void onResponse(Call<UnionPayBean> call, Response<UnionPayBean> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<UnionPayBean> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    /**
     * UnionPay special-coupon order, which adds the same fixed identity_status "0" before signing.
     */
    public void buySpecialCouponWithUnionPay(String goods_id, String uid, String tune, String paytype, final ApiCallback<UnionPayBean> callback) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("goods_id", goods_id);
        params.put("user_id", uid);
        params.put("tune", tune);
        params.put("pay_type", paytype);
        params.put("identity_status", "0");

        Map<String, String> signedParams = RequestSigner.sign(params);

        // Like every method above, it forwards the call and result unchanged, so any retry or
        // error display is left to the ApiCallback.
        apiService.unionPayBuySpecialCoupon(signedParams).enqueue(new Callback<UnionPayBean>() {
            @Override
            public void onResponse(Call<UnionPayBean> call, Response<UnionPayBean> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<UnionPayBean> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

}
