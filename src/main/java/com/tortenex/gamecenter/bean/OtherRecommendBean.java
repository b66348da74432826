/*
 * Carries one recommended game's id, name, icon and a list of tags, each tag a text with a color.
 * All values are read through getters only, because nothing in these classes writes them.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class OtherRecommendBean {
    private String game_id;
    private String game_name;
    private String icon;
    private List<TagsBean> tags;

    public String getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getIcon() {
        return icon;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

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
