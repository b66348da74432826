/*
 * Describes one game card: id, name, icon, description, button text, an int welfare_count, a list
 * of GameTipBean tips and a list of related DiscountGamesBean entries. All access is read-only
 * through getters. Lists stay null when never assigned, so callers need a null check before
 * iterating them.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class DiscountGameListBean {
    private String game_id;
    private String game_name;
    private String game_icon;
    private String game_desc;
    private String btn_txt;
    private int welfare_count;
    private List<GameTipBean> tips;
    private List<DiscountGamesBean> discount_games;

    public String getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getGame_icon() {
        return game_icon;
    }

    public String getGame_desc() {
        return game_desc;
    }

    public String getBtn_txt() {
        return btn_txt;
    }

    public int getWelfare_count() {
        return welfare_count;
    }

    public List<GameTipBean> getTips() {
        return tips;
    }

    public List<DiscountGamesBean> getDiscount_games() {
        return discount_games;
    }

    /**
     * Nested entry for a related game; it uses game_intro and icon where the outer class uses
     * game_desc and game_icon.
     */
    public static class DiscountGamesBean {
        private String game_id;
        private String game_name;
        private String game_intro;
        private String icon;
        private String discount;
        /**
         * Uses the TagsBean nested in GameBean, not CommonCouponBean.TagsBean, so the tag fields
         * follow that class.
         */
        private List<GameBean.TagsBean> tags;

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

        public List<GameBean.TagsBean> getTags() {
            return tags;
        }
    }
}
