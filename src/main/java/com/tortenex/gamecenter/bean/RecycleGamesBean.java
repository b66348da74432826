/*
 * Splits games into three lists: can_arr of MatchesBean, no_can_arr of NonMatchesBean and
 * recommend_arr of GameBean. MatchesBean carries everything NonMatchesBean does, plus game_id,
 * plain_label and a can_apply flag. Code that moves an entry between the two lists therefore
 * cannot rebuild game_id or can_apply from a NonMatchesBean. No member writes any field, so each
 * list is null unless filled from outside.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class RecycleGamesBean {
    private List<MatchesBean> can_arr;
    private List<NonMatchesBean> no_can_arr;
    private List<GameBean> recommend_arr;

    public List<MatchesBean> getCan_arr() {
        return can_arr;
    }

    public List<NonMatchesBean> getNo_can_arr() {
        return no_can_arr;
    }

    public List<GameBean> getRecommend_arr() {
        return recommend_arr;
    }

    public static class MatchesBean {
        private String app_id;
        private String game_id;
        private String game_name;
        private String icon;
        private String plain_label;
        private String recycle_info;
        private String regame_style;
        /**
         * Because this is a primitive boolean, it reads false when unset, so a missing value looks
         * the same as an explicit false.
         */
        private boolean can_apply;

        public String getApp_id() {
            return app_id;
        }

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getIcon() {
            return icon;
        }

        public String getPlain_label() {
            return plain_label;
        }

        public String getRecycle_info() {
            return recycle_info;
        }

        public String getRegame_style() {
            return regame_style;
        }

        public boolean isCan_apply() {
            return can_apply;
        }
    }

    public static class NonMatchesBean {
        private String app_id;
        private String game_name;
        private String icon;
        private String recycle_info;
        private String regame_style;

        public String getApp_id() {
            return app_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getIcon() {
            return icon;
        }

        public String getRecycle_info() {
            return recycle_info;
        }

        public String getRegame_style() {
            return regame_style;
        }
    }
}
