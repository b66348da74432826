/*
 * Describes one game entry: a display flag, id, name, description and a list of text tags, each
 * with a read-only getter. Unset fields keep Java defaults, so is_show is false and the strings
 * and tags list are null.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class CommonCouponBean {
    private boolean is_show;
    private String game_id;
    private String game_name;
    private String game_desc;
    private List<TagsBean> tags;

    public boolean isIs_show() {
        return is_show;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getGame_desc() {
        return game_desc;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    /**
     * Each tag pairs a text string with a color string; neither value is parsed or checked here.
     */
    public static class TagsBean {
        private String str;
        private String color;

        public String getStr() {
            return str;
        }

        public String getColor() {
            return color;
        }
    }
}
