/*
 * Holds search-page data: one recommendation String plus two lists of small nested beans, each
 * exposed through plain getters and setters with no validation or copying.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class NewestSearchBean {

    private String search_recommend;
    /**
     * Both list fields start null. Setters keep the given list reference and getters return it
     * unchanged, so callers should null-check before iterating.
     */
    private List<PopularSearchBean> popular_search;
    private List<PopularLabelBean> popular_label;

    public String getSearch_recommend() {
        return search_recommend;
    }

    public void setSearch_recommend(String search_recommend) {
        this.search_recommend = search_recommend;
    }

    public List<PopularSearchBean> getPopular_search() {
        return popular_search;
    }

    public void setPopular_search(List<PopularSearchBean> popular_search) {
        this.popular_search = popular_search;
    }

    public List<PopularLabelBean> getPopular_label() {
        return popular_label;
    }

    public void setPopular_label(List<PopularLabelBean> popular_label) {
        this.popular_label = popular_label;
    }

    public static class PopularSearchBean {

        private String search_keyword;

        public String getSearch_keyword() {
            return search_keyword;
        }

        public void setSearch_keyword(String search_keyword) {
            this.search_keyword = search_keyword;
        }
    }

    /**
     * Label entry that carries type and tip_id as Strings alongside its name. Nothing here
     * interprets type, so any branching on it happens outside this class.
     */
    public static class PopularLabelBean {

        private String name;
        private String type;
        private String tip_id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTip_id() {
            return tip_id;
        }

        public void setTip_id(String tip_id) {
            this.tip_id = tip_id;
        }
    }
}
