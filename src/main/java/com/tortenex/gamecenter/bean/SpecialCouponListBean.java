/*
 * Holds one game's coupon offer: an icon, a name, a url, an int status, count_time and start_time
 * as longs, and a list of coupons. Each coupon carries an id, a name, the deduction money, sell
 * price, k_price and discount as strings, and remaind_percent as a float. Both times read 0 when
 * unset, and the list reads null.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class SpecialCouponListBean {
    private String game_icon;
    private String game_name;
    private String url;
    private int status;
    private long count_time;
    private long start_time;
    private List<CouponListBean> coupon_list;

    public String getGame_icon() {
        return game_icon;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }

    public long getCount_time() {
        return count_time;
    }

    public long getStart_time() {
        return start_time;
    }

    public List<CouponListBean> getCoupon_list() {
        return coupon_list;
    }

    public static class CouponListBean {
        private String coupon_id;
        private String name;
        private String deduction_money;
        private String sell_price;
        private String k_price;
        private String discount;
        /**
         * This is the only numeric coupon field; the money fields are strings and must be parsed
         * before any arithmetic.
         */
        private float remaind_percent;

        public String getCoupon_id() {
            return coupon_id;
        }

        public String getName() {
            return name;
        }

        public String getDeduction_money() {
            return deduction_money;
        }

        public String getSell_price() {
            return sell_price;
        }

        public String getK_price() {
            return k_price;
        }

        public String getDiscount() {
            return discount;
        }

        public float getRemaind_percent() {
            return remaind_percent;
        }
    }
}
