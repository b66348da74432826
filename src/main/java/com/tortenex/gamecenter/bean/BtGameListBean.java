/*
 * Holds a bt_url and a list of BtGamesBean games. Each game has game_id, game_name, icon,
 * bt_ratio, game_intro and a list of GameBean.TagsBean tags, all read through getters only.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class BtGameListBean {
    private String bt_url;
    private List<BtGamesBean> bt_games;

    public String getBt_url() {
        return bt_url;
    }

    public List<BtGamesBean> getBt_games() {
        return bt_games;
    }

    public static class BtGamesBean {
        private String game_id;
        private String game_name;
        private String icon;
        /**
         * bt_ratio is a string, so a caller that computes with it must parse it first.
         */
        private String bt_ratio;
        private String game_intro;
        private List<GameBean.TagsBean> tags;

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getIcon() {
            return icon;
        }

        public String getBt_ratio() {
            return bt_ratio;
        }

        public String getGame_intro() {
            return game_intro;
        }

        public List<GameBean.TagsBean> getTags() {
            return tags;
        }
    }
}
