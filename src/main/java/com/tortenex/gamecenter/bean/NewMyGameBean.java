/*
 * Splits its data into three lists, order, my_game and recommend, each with its own entry type.
 * All three entry types share gameid, game_name and game_icon, but they are separate classes, so a
 * helper written for one cannot take another. Every field is read-only; a missing list reads as
 * null, and a missing game_version as 0.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class NewMyGameBean {
    private List<OrderBean> order;
    private List<MyGameBean> my_game;
    private List<RecommendBean> recommend;

    public List<OrderBean> getOrder() {
        return order;
    }

    public List<MyGameBean> getMy_game() {
        return my_game;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public static class OrderBean {
        private String gameid;
        private String game_name;
        private String game_icon;
        private String game_desc;
        private String welfare_count;
        /**
         * OrderBean has a list of tags, each an OrderBean.TagsBean holding just label_name.
         */
        private List<TagsBean> tags;

        public String getGameid() {
            return gameid;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGame_icon() {
            return game_icon;
        }

        public String getGame_desc() {
            return game_desc;
        }

        public String getWelfare_count() {
            return welfare_count;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public static class TagsBean {
            private String label_name;

            public String getLabel_name() {
                return label_name;
            }
        }
    }

    public static class MyGameBean {
        private String gameid;
        private String game_name;
        private String game_icon;
        private String game_package;
        /**
         * game_version is an int while gameid and game_package are Strings; it is the only numeric
         * field across the three entry types.
         */
        private int game_version;
        private String msg;
        private String btn_txt;
        /**
         * welfare_count is a String here as in OrderBean, so counts must be parsed before use as
         * numbers.
         */
        private String welfare_count;

        public String getGameid() {
            return gameid;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGame_icon() {
            return game_icon;
        }

        public String getGame_package() {
            return game_package;
        }

        public int getGame_version() {
            return game_version;
        }

        public String getMsg() {
            return msg;
        }

        public String getBtn_txt() {
            return btn_txt;
        }

        public String getWelfare_count() {
            return welfare_count;
        }
    }

    public static class RecommendBean {
        private String gameid;
        private String game_name;
        private String game_icon;
        /**
         * RecommendBean has a single tags object, not a list, and its TagsBean is a different
         * nested class that adds color to label_name; the two TagsBean types share a simple name
         * only.
         */
        private TagsBean tags;

        public String getGameid() {
            return gameid;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGame_icon() {
            return game_icon;
        }

        public TagsBean getTags() {
            return tags;
        }

        public static class TagsBean {
            private String label_name;
            private String color;

            public String getLabel_name() {
                return label_name;
            }

            public String getColor() {
                return color;
            }
        }
    }
}
