/*
 * Pairs one UserBean profile with a list of ListBean posts. In UserBean the counts dynamic_sum,
 * fans_sum and follow_sum are strings, while level_id is an int and is_follow a boolean, so any
 * numeric use of the counts needs parsing first.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class DynamicInfoBean {
    private UserBean user;
    private List<ListBean> list;

    public UserBean getUser() {
        return user;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class UserBean {
        private String uid;
        private String name;
        private String avatar;
        private String brief;
        private int level_id;
        private String dynamic_sum;
        private String fans_sum;
        private String follow_sum;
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

        public String getBrief() {
            return brief;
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

        public String getFollow_sum() {
            return follow_sum;
        }

        public boolean isIs_follow() {
            return is_follow;
        }
    }

    /**
     * Adds no members, so each element holds exactly what BaseDynamicBean holds, under this nested
     * name.
     */
    public static class ListBean extends BaseDynamicBean {
    }
}
