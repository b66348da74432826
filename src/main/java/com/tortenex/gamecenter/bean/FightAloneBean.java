/*
 * Holds one coupon offer: id, name, icon, sale_money, discount, need_count and rebate, every one a
 * string with a read-only getter. need_count is not numeric here, so comparing counts means
 * parsing it first.
 */
package com.tortenex.gamecenter.bean;

public class FightAloneBean {
    private String coupon_id;
    private String coupon_name;
    private String coupon_icon;
    private String sale_money;
    private String discount;
    private String need_count;
    private String rebate;

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public String getCoupon_icon() {
        return coupon_icon;
    }

    public String getSale_money() {
        return sale_money;
    }

    public String getDiscount() {
        return discount;
    }

    public String getNeed_count() {
        return need_count;
    }

    public String getRebate() {
        return rebate;
    }
}
