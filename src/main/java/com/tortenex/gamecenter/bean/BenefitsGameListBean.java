/*
 * Holds a welfare_url and a list of WelfareGamesBean games. Each game has game_id, game_name,
 * game_desc, icon and flag strings, a list of tags and a list of GamePrivilegeBean. All fields are
 * private and read through getters only.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class BenefitsGameListBean {
    private String welfare_url;
    private List<WelfareGamesBean> welfare_games;

    public String getWelfare_url() {
        return welfare_url;
    }

    public List<WelfareGamesBean> getWelfare_games() {
        return welfare_games;
    }

    public static class WelfareGamesBean {
        private String game_id;
        private String game_name;
        private String game_desc;
        private String icon;
        private String flag;
        /**
         * Declared as List<?>, so elements can only be read as Object and must be cast by the
         * caller, unlike BtGamesBean, whose tags are typed as GameBean.TagsBean.
         */
        private List<?> tags;
        private List<GamePrivilegeBean> privileges;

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

        public String getFlag() {
            return flag;
        }

        public List<?> getTags() {
            return tags;
        }

        public List<GamePrivilegeBean> getPrivileges() {
            return privileges;
        }
    }
}
