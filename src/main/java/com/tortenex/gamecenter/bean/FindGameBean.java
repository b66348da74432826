/*
 * Holds a page's custom image string, a list of GameTipBean tags, recommendation entries and
 * classification entries. All of it is exposed through read-only getters, and lists stay null when
 * never assigned.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class FindGameBean {
    private String custom_img;
    private List<GameTipBean> custom_tag;
    private List<RecommendListBean> recommend_list;
    private List<ClassifyListBean> classify_list;

    public String getCustom_img() {
        return custom_img;
    }

    public List<GameTipBean> getCustom_tag() {
        return custom_tag;
    }

    public List<RecommendListBean> getRecommend_list() {
        return recommend_list;
    }

    public List<ClassifyListBean> getClassify_list() {
        return classify_list;
    }

    /**
     * Each recommendation pairs an image string with a url string; neither is checked here.
     */
    public static class RecommendListBean {
        private String recommend_img;
        private String recommend_url;

        public String getRecommend_img() {
            return recommend_img;
        }

        public String getRecommend_url() {
            return recommend_url;
        }
    }

    /**
     * tip_id is a string while type is an int; nothing here acts on type, so what each value
     * selects rests with callers.
     */
    public static class ClassifyListBean {
        private String tip_id;
        private int type;
        private String name;
        private String classify_img;

        public String getTip_id() {
            return tip_id;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getClassify_img() {
            return classify_img;
        }
    }
}
