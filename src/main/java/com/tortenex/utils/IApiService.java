/*
 * Declares Retrofit endpoints for payment orders and for recharge amount lists, with paths
 * resolved against the base URL of whichever Retrofit instance builds the proxy. Several methods
 * share one path and differ only in their declared reply type, so the request that goes out
 * depends only on the map the caller supplies, while the bean type tells the converter how to
 * parse the reply. Most endpoints are GET requests whose map entries become query parameters; the
 * super member orders are form-encoded POSTs whose entries become body fields.
 */
package com.tortenex.utils;

import com.tortenex.bean.AliPayBean;
import com.tortenex.bean.CoinPayBean;
import com.tortenex.gamecenter.bean.CreditPayBean;
import com.tortenex.bean.Money2Bean;
import com.tortenex.bean.MoneyListBean;
import com.tortenex.bean.UnionPayBean;
import com.tortenex.bean.WxPayBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface IApiService {

    /*支付宝支付-小号币*/
    @GET("qiguoPay/buy_new_coin_recharge")
    Call<AliPayBean> aliPayBuyCoin(@QueryMap Map<String, String> params);

    /*支付宝支付-优惠券*/
    @GET("qiguoPay/buy_coupon_recharge")
    Call<AliPayBean> aliPayBuyCoupon(@QueryMap Map<String, String> params);

    /*支付宝支付-特惠券*/
    @GET("qiguoPay/buy_special_coupon_recharge")
    Call<AliPayBean> aliPayBuySpecialCoupon(@QueryMap Map<String, String> params);

    /*支付宝支付-折扣号可用余额*/
    @GET("qiguoPay/buy_first_coupon_recharge")
    Call<AliPayBean> aliPayBuyDiscountAccount(@QueryMap Map<String, String> params);

    /*支付宝支付-免费折扣号购买余额*/
    @GET("qiguoPay/buy_first_coupon_group_recharge")
    Call<AliPayBean> aliPayBuyDiscountAccountForFree(@QueryMap Map<String, String> params);

    /*支付宝支付-红包*/
    @GET("activitypay/redPackOrder")
    Call<AliPayBean> aliPayBuyRedEnvelopeCoupon(@QueryMap Map<String, String> params);

    /*支付宝支付-超级会员*/
    @FormUrlEncoded
    @POST("v323/svipOrder/create")
    Call<AliPayBean> aliPaySuperMember(@FieldMap Map<String, String> params);

    /*****************************************************************/

    /*微信支付-小号币*/
    @GET("qiguoPay/buy_new_coin_recharge")
    Call<WxPayBean> wxPayBuyCoin(@QueryMap Map<String, String> params);

    /*微信支付-优惠券*/
    @GET("qiguoPay/buy_coupon_recharge")
    Call<WxPayBean> wxPayBuyCoupon(@QueryMap Map<String, String> params);

    /*微信支付-特惠券*/
    @GET("qiguoPay/buy_special_coupon_recharge")
    Call<WxPayBean> wxPayBuySpecialCoupon(@QueryMap Map<String, String> params);

    /*微信支付-折扣号可用余额*/
    @GET("qiguoPay/buy_first_coupon_recharge")
    Call<WxPayBean> wxPayBuyDiscountAccount(@QueryMap Map<String, String> params);

    /*微信支付-免费折扣号购买余额*/
    @GET("qiguoPay/buy_first_coupon_group_recharge")
    Call<WxPayBean> wxPayBuyDiscountAccountForFree(@QueryMap Map<String, String> params);

    /*微信支付-红包*/
    @GET("activitypay/redPackOrder")
    Call<WxPayBean> wxPayBuyRedEnvelopeCoupon(@QueryMap Map<String, String> params);

    /*微信支付-超级会员*/
    @FormUrlEncoded
    @POST("v323/svipOrder/create")
    Call<WxPayBean> wxPayBuySuperMember(@FieldMap Map<String, String> params);

    /*****************************************************************/

    /*积分支付-小号币*/
    @GET("qiguoPay/buy_new_coin_recharge")
    Call<CreditPayBean> creditPayBuyCoin(@QueryMap Map<String, String> params);

    /*****************************************************************/

    /*银联支付-小号币*/
    @GET("qiguoPay/buy_new_coin_recharge")
    Call<UnionPayBean> unionPayBuyCoin(@QueryMap Map<String, String> params);

    /*银联支付-优惠券*/
    @GET("qiguoPay/buy_coupon_recharge")
    Call<UnionPayBean> unionPayBuyCoupon(@QueryMap Map<String, String> params);

    /*银联支付-特惠券*/
    @GET("qiguoPay/buy_special_coupon_recharge")
    Call<UnionPayBean> unionPayBuySpecialCoupon(@QueryMap Map<String, String> params);

    /*银联支付-折扣号可用余额*/
    @GET("qiguoPay/buy_first_coupon_recharge")
    Call<UnionPayBean> unionPayBuyDiscountAccount(@QueryMap Map<String, String> params);

    /*银联支付-折扣号购买余额*/
    @GET("qiguoPay/buy_first_coupon_group_recharge")
    Call<UnionPayBean> unionPayBuyDiscountAccountForFree(@QueryMap Map<String, String> params);

    /*银联支付-超级会员*/
    @FormUrlEncoded
    @POST("v323/svipOrder/create")
    Call<UnionPayBean> unionPayBuySuperMember(@FieldMap Map<String, String> params);

    /*****************************************************************/

    /*金币支付-优惠券*/
    @GET("qiguoPay/buy_coupon_recharge")
    Call<CoinPayBean> coinPayBuyCoupon(@QueryMap Map<String, String> params);

    /*金币支付-特惠券*/
    @GET("qiguoPay/buy_special_coupon_recharge")
    Call<CoinPayBean> coinPayBuySpecialCoupon(@QueryMap Map<String, String> params);

    /*****************************************************************/

    /*金额列表*/
    @GET("t208sdk/mailChongIndex")
    Call<MoneyListBean> getMoneyList(@QueryMap Map<String, String> params);

    /*****************************************************************/

    /*自定义金额*/
    @GET("t208sdk/customChongIndex")
    Call<Money2Bean> getRealMoney2(@QueryMap Map<String, String> params);

}
