/*
 * Declares no fields of its own; it only groups the nested DiscountListBean type.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class MoreDiscountBean {
    /**
     * Each entry carries game id, name, intro, icon, a discount string and a list of
     * GamePrivilegeBean; discount is a String, so it needs parsing before any arithmetic.
     */
    public static class DiscountListBean {
        private String game_id;
        private String game_name;
        private String game_intro;
        private String icon;
        private String discount;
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

        public List<GamePrivilegeBean> getPrivileges() {
            return privileges;
        }
    }
}
