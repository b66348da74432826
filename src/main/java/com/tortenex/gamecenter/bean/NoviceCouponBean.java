/*
 * Pairs a list of coupon entries with a list of recommended game entries. Both are typed by nested
 * classes of SubscribeInfoBean and HomeBean, so changes to those nested classes change what this
 * holder carries.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class NoviceCouponBean {

    private List<SubscribeInfoBean.CouponsBean> send_coupon_data;
    private List<HomeBean.NoDiscountGamesBean> recommend_games;

    public List<SubscribeInfoBean.CouponsBean> getSend_coupon_data() {
        return send_coupon_data;
    }

    public void setSend_coupon_data(List<SubscribeInfoBean.CouponsBean> send_coupon_data) {
        this.send_coupon_data = send_coupon_data;
    }

    public List<HomeBean.NoDiscountGamesBean> getRecommend_games() {
        return recommend_games;
    }

    public void setRecommend_games(List<HomeBean.NoDiscountGamesBean> recommend_games) {
        this.recommend_games = recommend_games;
    }

}
