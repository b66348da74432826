/*
 * Home-page list entry that carries a list of new-game recommendation records. Each record is a
 * plain holder whose values go in through setters and come back unchanged through getters. The
 * entry reports the fixed item type 1 through its HomePageListBean override, so code that switches
 * on getItemType can tell it apart from entries that return other values.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class HomePageNewGameRecommendBean extends HomePageListBean {
    /**
     * Null until setList runs. getList hands back this same list object, so a caller that adds or
     * removes items changes this bean's contents.
     */
    private List<NewGameRecommendBean> list;

    public List<NewGameRecommendBean> getList() {
        return list;
    }

    public void setList(List<NewGameRecommendBean> list) {
        this.list = list;
    }

    /**
     * Returns 1 whatever the list holds, even when the list is null or empty.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * One recommended game. Every field stays null (strings) or 0 (ints) until its setter runs,
     * and no setter checks or converts its value.
     */
    public static class NewGameRecommendBean {
        private String icon;
        private String img;
        private String game_id;
        private String app_id;
        private String game_name;
        private String game_intro;
        /**
         * reservation, state and is_first_hair are plain ints. Any value, negative included, is
         * stored as given, with no check against a fixed set of codes.
         */
        private int reservation;
        /**
         * Kept as text and never parsed here, so its format is whatever the caller supplies.
         */
        private String online_time;
        private int state;
        private int is_first_hair;
        /**
         * Held and returned as a bare string, with no processing in this class.
         */
        private String starter;

        public int getIs_first_hair() {
            return is_first_hair;
        }

        public void setIs_first_hair(int is_first_hair) {
            this.is_first_hair = is_first_hair;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getGame_id() {
            return game_id;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public String getApp_id() {
            return app_id;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getGame_intro() {
            return game_intro;
        }

        public void setGame_intro(String game_intro) {
            this.game_intro = game_intro;
        }

        public int getReservation() {
            return reservation;
        }

        public void setReservation(int reservation) {
            this.reservation = reservation;
        }

        public String getOnline_time() {
            return online_time;
        }

        public void setOnline_time(String online_time) {
            this.online_time = online_time;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getStarter() {
            return starter;
        }

        public void setStarter(String starter) {
            this.starter = starter;
        }
    }
}
