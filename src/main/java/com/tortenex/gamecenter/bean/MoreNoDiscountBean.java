/*
 * Wraps no_discount_list, whose NoDiscountListBean entries carry the same game fields as
 * MoreDiscountBean.DiscountListBean plus bt_ratio. The two entry types are separate classes, so
 * code written for one cannot take the other.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class MoreNoDiscountBean {
    private List<NoDiscountListBean> no_discount_list;

    public List<NoDiscountListBean> getNo_discount_list() {
        return no_discount_list;
    }

    public static class NoDiscountListBean {
        private String game_id;
        private String game_name;
        private String game_intro;
        private String icon;
        private String discount;
        /**
         * bt_ratio is a String like discount, so both must be parsed before being used as numbers.
         */
        private String bt_ratio;
        private List<GamePrivilegeBean> privileges;

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGame_intro() {
            return game_intro;
        }

        public String getIcon() {
            return icon;
        }

        public String getDiscount() {
            return discount;
        }

        public String getBt_ratio() {
            return bt_ratio;
        }

        public List<GamePrivilegeBean> getPrivileges() {
            return privileges;
        }
    }
}
