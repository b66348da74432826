/*
 * Holds a list of BaseDynamicBean posts and a list of RecommendBean users. Each recommended user
 * has uid, name, avatar and an is_follow boolean that stays false when never set.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class FindBean {
    private List<BaseDynamicBean> circle_list;
    private List<RecommendBean> recommend;

    public List<BaseDynamicBean> getCircle_list() {
        return circle_list;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public static class RecommendBean {
        private String uid;
        private String name;
        private String avatar;
        private boolean is_follow;

        public String getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public boolean isIs_follow() {
            return is_follow;
        }
    }
}
