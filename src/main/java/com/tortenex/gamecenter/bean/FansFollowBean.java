/*
 * Wraps a list of user rows, each with uid, name, avatar, an int level_id, string counts
 * dynamic_sum and fans_sum, and a boolean is_follow. It repeats part of DynamicInfoBean.UserBean
 * but is a separate type, so changing one does not change the other.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class FansFollowBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String uid;
        private String name;
        private String avatar;
        private int level_id;
        private String dynamic_sum;
        private String fans_sum;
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

        public int getLevel_id() {
            return level_id;
        }

        public String getDynamic_sum() {
            return dynamic_sum;
        }

        public String getFans_sum() {
            return fans_sum;
        }

        public boolean isIs_follow() {
            return is_follow;
        }
    }
}
