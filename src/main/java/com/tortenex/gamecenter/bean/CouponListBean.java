/*
 * Groups one GameInfoBean header with a list of CouponArrBean rows. Each row carries the coupon
 * fields of CouponDetailBean without the game name and icon, which are held once in the header
 * instead. Every value is a string read through a getter, none is parsed here, and an unset header
 * or list stays null.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class CouponListBean {
    private GameInfoBean game_info;
    private List<CouponArrBean> coupon_arr;

    public GameInfoBean getGame_info() {
        return game_info;
    }

    public List<CouponArrBean> getCoupon_arr() {
        return coupon_arr;
    }

    /**
     * One coupon row; real_price, ractual_price and coin_price are separate strings, and no
     * relation between them is enforced.
     */
    public static class CouponArrBean {
        private String coupon_id;
        private String good_name;
        private String good_desc;
        private String real_price;
        private String ractual_price;
        private String coin_price;
        private String remaind_percent;

        public String getCoupon_id() {
            return coupon_id;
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

    /**
     * Header data: coupon_num and active_time are strings rather than numbers, so callers show
     * them as they are or parse them.
     */
    public static class GameInfoBean {
        private String game_name;
        private String icon;
        private String coupon_num;
        private String active_time;
        private String active_rule;

        public String getGame_name() {
            return game_name;
        }

        public String getIcon() {
            return icon;
        }

        public String getCoupon_num() {
            return coupon_num;
        }

        public String getActive_time() {
            return active_time;
        }

        public String getActive_rule() {
            return active_rule;
        }
    }
}
