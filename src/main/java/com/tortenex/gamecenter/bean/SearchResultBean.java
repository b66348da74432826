/*
 * Holds a search result as two int counts and two lists, one of grab entries and one of game
 * entries, each element a nested bean of plain fields. Game entries in turn carry a list of tag
 * beans, so the structure nests three levels deep. All access goes through getters and setters
 * with no validation, copying or computation. The counts are stored independently of the lists.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class SearchResultBean {

    /**
     * The counts are set on their own and never computed from list sizes, so grab_count may differ
     * from grab_list.size(). A count of 12 with a list of 5 entries, for example, is
     * representable. Code showing totals should read the counts, and code iterating should use the
     * lists.
     */
    private int grab_count;
    private int game_count;
    /**
     * Both lists start null and are stored and returned by reference. A caller must null-check
     * before iterating, and any edit to a returned list is visible to all holders of it.
     */
    private List<GrabListBean> grab_list;
    private List<GameListBean> game_list;

    public int getGrab_count() {
        return grab_count;
    }

    public void setGrab_count(int grab_count) {
        this.grab_count = grab_count;
    }

    public int getGame_count() {
        return game_count;
    }

    public void setGame_count(int game_count) {
        this.game_count = game_count;
    }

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
     * Grab entry with mixed types: need_level, grab_issued_times, status and can_get_grab are ints
     * defaulting to 0, grab_log and grab_ketao are booleans defaulting to false, and the rest are
     * Strings defaulting to null. The accessors follow a different order from the fields, which
     * has no effect on behaviour.
     */
    public static class GrabListBean {
        private String grab_id;
        private String gameid;
        private int need_level;
        /**
         * need_coin is a String while need_level is an int, so a numeric comparison on need_coin
         * needs a parse while need_level can be compared directly.
         */
        private String need_coin;
        private String grab_vip;
        private String grab_code;
        private String grab_name;
        /**
         * grab_total and grab_remain are Strings but grab_issued_times is an int. Nothing checks
         * that issued plus remaining equals total, so each value must be read as given.
         */
        private String grab_total;
        private int grab_issued_times;
        private String grab_remain;
        private String grab_info;
        private String guide_info;
        private String grab_icon;
        /**
         * status and can_get_grab are separate ints that this class never reconciles with each
         * other or with grab_log, so no rule combining them is enforced here.
         */
        private int status;
        private boolean grab_log;
        private int can_get_grab;
        private boolean grab_ketao;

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

        public String getGrab_icon() {
            return grab_icon;
        }

        public void setGrab_icon(String grab_icon) {
            this.grab_icon = grab_icon;
        }
    }

    /**
     * Game entry with String identity and text fields, two ints that default to 0, and a tag list
     * that stays null until set.
     */
    public static class GameListBean {
        private String game_id;
        private String game_name;
        private String game_intro;
        private String icon;
        /**
         * welfare_count is stored, not counted from any list in this class, and game_status is an
         * int the class does not interpret. btn_txt is kept separately, so nothing here keeps the
         * button text consistent with the status.
         */
        private int welfare_count;
        private int game_status;
        private String btn_txt;
        private List<TagsBean> tags;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getGame_id() {
            return game_id;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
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

        public String getBtn_txt() {
            return btn_txt;
        }

        public void setBtn_txt(String btn_txt) {
            this.btn_txt = btn_txt;
        }

        public int getGame_status() {
            return game_status;
        }

        public void setGame_status(int game_status) {
            this.game_status = game_status;
        }

        public int getWelfare_count() {
            return welfare_count;
        }

        public void setWelfare_count(int welfare_count) {
            this.welfare_count = welfare_count;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        /**
         * Innermost level of the result structure: each tag holds only an id and a label_name
         * String with plain accessors.
         */
        public static class TagsBean {
            private String id;
            private String label_name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLabel_name() {
                return label_name;
            }

            public void setLabel_name(String label_name) {
                this.label_name = label_name;
            }
        }
    }
}
