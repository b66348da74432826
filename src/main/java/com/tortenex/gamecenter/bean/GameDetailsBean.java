/*
 * Holds one game's detail data as plain mutable fields: a GameInfoBean with the game's own fields
 * and privilege entries, and a list of GrabListBean entries. Values are set through setters and
 * read through getters, which store and return the same references without copying, null checks or
 * conversion. A list obtained from a getter is therefore the live list inside the bean. Unset
 * object fields read as null and unset int or boolean fields as 0 or false, so callers must tell
 * an absent value from a real zero themselves.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class GameDetailsBean {

    /**
     * Null until setGame_info is called; nothing here creates a default instance.
     */
    private GameInfoBean game_info;
    /**
     * Stored as given, and getGrab_list returns this same list, so adding or removing entries
     * through it changes what later callers of the getter see.
     */
    private List<GrabListBean> grab_list;

    public GameInfoBean getGame_info() {
        return game_info;
    }

    public void setGame_info(GameInfoBean game_info) {
        this.game_info = game_info;
    }

    public List<GrabListBean> getGrab_list() {
        return grab_list;
    }

    public void setGrab_list(List<GrabListBean> grab_list) {
        this.grab_list = grab_list;
    }

    /**
     * Static nested class, so it can be created without an enclosing GameDetailsBean instance, as
     * new GameDetailsBean.GameInfoBean().
     */
    public static class GameInfoBean {
        private String game_name;
        private String game_intro;
        private String grab_use_info;
        private String icon;
        /**
         * Kept as a String even though it is named as a count, so arithmetic or numeric sorting
         * needs an explicit parse. For example, Integer.parseInt("12") gives 12, while a
         * non-numeric or null value throws at that parse, not here.
         */
        private String grab_num;
        /**
         * The wildcard leaves the element type open: elements can only be read as Object, and
         * nothing but null can be added through this reference.
         */
        private List<?> tags;
        private List<PrivilegesBean> privileges;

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

        public String getGrab_use_info() {
            return grab_use_info;
        }

        public void setGrab_use_info(String grab_use_info) {
            this.grab_use_info = grab_use_info;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getGrab_num() {
            return grab_num;
        }

        public void setGrab_num(String grab_num) {
            this.grab_num = grab_num;
        }

        public List<?> getTags() {
            return tags;
        }

        public void setTags(List<?> tags) {
            this.tags = tags;
        }

        public List<PrivilegesBean> getPrivileges() {
            return privileges;
        }

        public void setPrivileges(List<PrivilegesBean> privileges) {
            this.privileges = privileges;
        }

        /**
         * Nested inside GameInfoBean, so its full name is
         * GameDetailsBean.GameInfoBean.PrivilegesBean; it shares no state with its enclosing
         * classes.
         */
        public static class PrivilegesBean {

            private int id;
            private int type;
            private String name;
            private String info;
            /**
             * Boolean accessors use the isX form, so the getter is isHas_new, not getHas_new.
             */
            private boolean has_new;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public boolean isHas_new() {
                return has_new;
            }

            public void setHas_new(boolean has_new) {
                this.has_new = has_new;
            }
        }
    }

    /**
     * A separate type from GameGrabBean.GrabListBean, which has these sixteen fields plus
     * grab_icon. The two are not assignable to each other, so moving entries between their lists
     * means copying field by field.
     */
    public static class GrabListBean {
        private String gameid;
        private String grab_id;
        private String grab_vip;
        /**
         * An int, unlike the boolean grab_ketao and grab_log, so it reads 0 when never set; the
         * meaning of any value lies with the code that reads it.
         */
        private int can_get_grab;
        private String grab_name;
        /**
         * Total, remaining and coin amounts are Strings, so comparing them as numbers needs
         * parsing first; compared as Strings, "9" sorts after "10".
         */
        private String grab_total;
        private String grab_remain;
        private boolean grab_ketao;    //是否可淘号
        private int grab_issued_times;
        private String grab_info;
        private boolean grab_log;
        private String guide_info;
        private String need_coin;
        private String grab_code;
        /**
         * status and need_level read 0 when never set, which cannot be told apart from an explicit
         * 0.
         */
        private int status;
        private int need_level;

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

        /**
         * The gameid accessors sit last although the field is declared first; their order has no
         * effect.
         */
        public String getGameid() {
            return gameid;
        }

        public void setGameid(String gameid) {
            this.gameid = gameid;
        }

    }
}
