/*
 * Nests one CouponArrBean whose single field all_price is a String; coupon_arr itself may be null.
 */
package com.tortenex.gamecenter.bean;

public class MyInfoBean {
    private CouponArrBean coupon_arr;

    public CouponArrBean getCoupon_arr() {
        return coupon_arr;
    }

    public static class CouponArrBean {
        private String all_price;

        public String getAll_price() {
            return all_price;
        }
    }
}
