/*
 * Holds two independent lists, grab entries and game entries, each element a static nested bean
 * with plain getters and setters. Nothing here links the lists: no method matches a grab entry to
 * a game by gameid, so any pairing is done by callers. Accessors store and return the list
 * references as given, without copies or null checks, and unset lists read as null.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class GameGrabBean {

    /**
     * The accessors come before the field declarations; Java resolves fields regardless of
     * declaration order, so moving them changes nothing.
     */
    public List<GrabListBean> getGrab_list() {
        return grab_list;
    }

    public void setGrab_list(List<GrabListBean> grab_list) {
        this.grab_list = grab_list;
    }

    public List<GameListBean> getGame_list() {
        return game_list;
    }

    public void setGame_list(List<GameListBean> game_list) {
        this.game_list = game_list;
    }

    /**
     * The getter and setter share this reference, so a list changed after setGrab_list shows up in
     * every later getGrab_list call.
     */
    private List<GrabListBean> grab_list;
    private List<GameListBean> game_list;

    /**
     * Same sixteen fields as GameDetailsBean.GrabListBean plus grab_icon, but a distinct type, so
     * a list of one cannot be passed where a list of the other is expected.
     */
    public static class GrabListBean {
        private String grab_id;
        private String gameid;
        private String grab_code;
        private int status;
        private String grab_name;
        private String grab_icon;
        private String grab_info;
        /**
         * grab_remain, grab_total and need_coin are Strings, so a numeric check such as remaining
         * against total must parse both first, e.g. "3" and "50" into 3 and 50.
         */
        private String grab_remain;
        private String grab_total;
        private String need_coin;
        private String grab_vip;
        private int need_level;
        private int can_get_grab;
        /**
         * grab_ketao and grab_log read false, and the int fields read 0, when never set.
         */
        private boolean grab_ketao;
        private int grab_issued_times;
        private boolean grab_log;
        private String guide_info;

        public String getGrab_id() {
            return grab_id;
        }

        public void setGrab_id(String grab_id) {
            this.grab_id = grab_id;
        }

        public String getGrab_vip() {
            return grab_vip;
        }

        public void setGrab_vip(String grab_vip) {
            this.grab_vip = grab_vip;
        }

        public int getCan_get_grab() {
            return can_get_grab;
        }

        public void setCan_get_grab(int can_get_grab) {
            this.can_get_grab = can_get_grab;
        }

        public String getGrab_name() {
            return grab_name;
        }

        public void setGrab_name(String grab_name) {
            this.grab_name = grab_name;
        }

        public String getGrab_total() {
            return grab_total;
        }

        public void setGrab_total(String grab_total) {
            this.grab_total = grab_total;
        }

        public String getGrab_remain() {
            return grab_remain;
        }

        public void setGrab_remain(String grab_remain) {
            this.grab_remain = grab_remain;
        }

        public boolean isGrab_ketao() {
            return grab_ketao;
        }

        public void setGrab_ketao(boolean grab_ketao) {
            this.grab_ketao = grab_ketao;
        }

        public int getGrab_issued_times() {
            return grab_issued_times;
        }

        public void setGrab_issued_times(int grab_issued_times) {
            this.grab_issued_times = grab_issued_times;
        }

        public String getGrab_info() {
            return grab_info;
        }

        public void setGrab_info(String grab_info) {
            this.grab_info = grab_info;
        }

        public boolean isGrab_log() {
            return grab_log;
        }

        public void setGrab_log(boolean grab_log) {
            this.grab_log = grab_log;
        }

        public String getGuide_info() {
            return guide_info;
        }

        public void setGuide_info(String guide_info) {
            this.guide_info = guide_info;
        }

        public String getNeed_coin() {
            return need_coin;
        }

        public void setNeed_coin(String need_coin) {
            this.need_coin = need_coin;
        }

        public int getNeed_level() {
            return need_level;
        }

        public void setNeed_level(int need_level) {
            this.need_level = need_level;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getGrab_icon() {
            return grab_icon;
        }

        public void setGrab_icon(String grab_icon) {
            this.grab_icon = grab_icon;
        }

        public String getGrab_code() {
            return grab_code;
        }

        public void setGrab_code(String grab_code) {
            this.grab_code = grab_code;
        }

        public String getGameid() {
            return gameid;
        }

        public void setGameid(String gameid) {
            this.gameid = gameid;
        }
    }

    public static class GameListBean {

        /**
         * Five String fields are declared in one statement; each still has its own getter and
         * setter below.
         */
        private String game_name, game_icon, gameid, grab_des, updated_at;

        /**
         * An int here, while GameDetailsBean.GameInfoBean stores grab_num as a String, so copying
         * between the two needs String.valueOf one way and a parse the other way.
         */
        private int grab_num;

        /**
         * updated_at is kept as a String; comparing or sorting by it compares characters, not
         * parsed times.
         */
        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getGame_icon() {
            return game_icon;
        }

        public void setGame_icon(String game_icon) {
            this.game_icon = game_icon;
        }

        public String getGameid() {
            return gameid;
        }

        public void setGameid(String gameid) {
            this.gameid = gameid;
        }

        public String getGrab_des() {
            return grab_des;
        }

        public void setGrab_des(String grab_des) {
            this.grab_des = grab_des;
        }

        public int getGrab_num() {
            return grab_num;
        }

        public void setGrab_num(int grab_num) {
            this.grab_num = grab_num;
        }
    }
}
