/*
 * Read-only payload for a game's gift list: a GameInfoBean with the game's name, intro, icon,
 * usage info, gift count, tags and privileges, and a list of GrabListBean entries, one per gift.
 * GameInfoBean reuses GamePrivilegeBean for privileges, the same element type GameBean uses.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class GiftDetailListBean {
    private GameInfoBean game_info;
    private List<GrabListBean> grab_list;

    public GameInfoBean getGame_info() {
        return game_info;
    }

    public List<GrabListBean> getGrab_list() {
        return grab_list;
    }

    public static class GameInfoBean {
        private String game_name;
        private String game_intro;
        private String icon;
        private String grab_use_info;
        /**
         * grab_num is a String here, while GiftListBean keeps its grab_num as an int.
         */
        private String grab_num;
        /**
         * tags is a List<?>, so its element type is unchecked: reading an element yields Object
         * and needs a cast, and the list accepts no add except null.
         */
        private List<?> tags;
        private List<GamePrivilegeBean> privileges;

        public String getGame_name() {
            return game_name;
        }

        public String getGame_intro() {
            return game_intro;
        }

        public String getIcon() {
            return icon;
        }

        public String getGrab_use_info() {
            return grab_use_info;
        }

        public String getGrab_num() {
            return grab_num;
        }

        public List<?> getTags() {
            return tags;
        }

        public List<GamePrivilegeBean> getPrivileges() {
            return privileges;
        }
    }

    /**
     * One gift entry; grab_remain and grab_total are Strings, while grab_vip, can_get_grab,
     * need_level, need_coin and status are ints that read 0 when unset.
     */
    public static class GrabListBean {
        private String grab_id;
        private String grab_name;
        private String grab_info;
        private String guide_info;
        private String grab_remain;
        private String grab_total;
        private int grab_vip;
        private boolean grab_ketao;
        private int can_get_grab;
        private int need_level;
        private int need_coin;
        private int status;

        public String getGrab_id() {
            return grab_id;
        }

        public String getGrab_name() {
            return grab_name;
        }

        public String getGrab_info() {
            return grab_info;
        }

        public String getGuide_info() {
            return guide_info;
        }

        public String getGrab_remain() {
            return grab_remain;
        }

        public String getGrab_total() {
            return grab_total;
        }

        public int getGrab_vip() {
            return grab_vip;
        }

        public boolean isGrab_ketao() {
            return grab_ketao;
        }

        public int getCan_get_grab() {
            return can_get_grab;
        }

        public int getNeed_level() {
            return need_level;
        }

        public int getNeed_coin() {
            return need_coin;
        }

        public int getStatus() {
            return status;
        }
    }
}
