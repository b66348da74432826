/*
 * Combines one GameInfoBean with a list of CouponListBean options for that game. Inside this file
 * the name CouponListBean means the nested class below, not the top-level CouponListBean in the
 * same package. Both nested types are static, so they need no enclosing instance, and only the
 * select flag on each option can change after creation.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class DiscountAccountDetailBean {
    private GameInfoBean game_info;
    private List<CouponListBean> coupon_list;

    public GameInfoBean getGame_info() {
        return game_info;
    }

    public List<CouponListBean> getCoupon_list() {
        return coupon_list;
    }

    /**
     * Game header; has_fight_alone defaults to false when never set, and xu_discount stays an
     * unparsed string.
     */
    public static class GameInfoBean {
        private String app_id;
        private String game_id;
        private String game_name;
        private String game_desc;
        private String icon;
        private String pkg;
        private String xu_discount;
        private boolean has_fight_alone;

        public String getApp_id() {
            return app_id;
        }

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGame_desc() {
            return game_desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getPkg() {
            return pkg;
        }

        public String getXu_discount() {
            return xu_discount;
        }

        public boolean isHas_fight_alone() {
            return has_fight_alone;
        }
    }

    /**
     * One option row; sale_money and discount are strings, and no link between them is enforced.
     */
    public static class CouponListBean {
        private String goods_id;
        private String coupon_name;
        private String sale_money;
        private String discount;
        private boolean select;

        public String getGoods_id() {
            return goods_id;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public String getSale_money() {
            return sale_money;
        }

        public String getDiscount() {
            return discount;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * The only setter in this file; select starts false, and this call changes just this
         * instance, so any single-selection rule across the list is up to the caller.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
