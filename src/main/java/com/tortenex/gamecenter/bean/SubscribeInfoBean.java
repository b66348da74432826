/*
 * Holds one game's details in game_arr, a list of coupons and a list of GamePrivilegeBean entries.
 * game_arr is a single object, so getGame_arr returns one GameArrBean, not a list. Each coupon has
 * an int type and count, with info and amount strings. has_reserved is the only field with a
 * setter, so a shown game can be switched to reserved without fetching it again.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class SubscribeInfoBean {
    private GameArrBean game_arr;
    private List<CouponsBean> coupons;
    private List<GamePrivilegeBean> privileges;

    public GameArrBean getGame_arr() {
        return game_arr;
    }

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    public List<GamePrivilegeBean> getPrivileges() {
        return privileges;
    }

    public static class GameArrBean {
        private String game_id;
        private String game_name;
        private String game_pkg;
        private String icon;
        private String info;
        private String order_user_num;
        private String grab_info;
        private String discount;
        private String bt_ratio;
        /**
         * This is an int, not a boolean: it reads 0 when unset, and setHas_reserved stores
         * whatever int it is given.
         */
        private int has_reserved;

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGame_pkg() {
            return game_pkg;
        }

        public String getIcon() {
            return icon;
        }

        public String getInfo() {
            return info;
        }

        public String getOrder_user_num() {
            return order_user_num;
        }

        public String getGrab_info() {
            return grab_info;
        }

        public String getDiscount() {
            return discount;
        }

        public String getBt_ratio() {
            return bt_ratio;
        }

        public int getHas_reserved() {
            return has_reserved;
        }

        public void setHas_reserved(int has_reserved) {
            this.has_reserved = has_reserved;
        }
    }

    public static class CouponsBean {
        private int type;
        private String info;
        private String amount;
        private int count;

        public int getType() {
            return type;
        }

        public String getInfo() {
            return info;
        }

        public String getAmount() {
            return amount;
        }

        public int getCount() {
            return count;
        }
    }
}
