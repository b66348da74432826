/*
 * Holds one coupon's id, game name, icon, goods name and description, plus three price strings and
 * a remaind_percent string, all read-only. Prices stay strings, so any arithmetic or comparison
 * needs parsing by the caller, and unset fields remain null.
 */
package com.tortenex.gamecenter.bean;

public class CouponDetailBean {
    private String coupon_id;
    private String game_name;
    private String icon;
    private String good_name;
    private String good_desc;
    private String real_price;
    private String ractual_price;
    private String coin_price;
    private String remaind_percent;

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getGood_name() {
        return good_name;
    }

    public String getGood_desc() {
        return good_desc;
    }

    public String getReal_price() {
        return real_price;
    }

    public String getRactual_price() {
        return ractual_price;
    }

    public String getCoin_price() {
        return coin_price;
    }

    public String getRemaind_percent() {
        return remaind_percent;
    }
}
