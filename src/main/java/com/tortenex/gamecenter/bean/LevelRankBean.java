/*
 * A list of ListBean entries, each with id, member_id, usernick, avatar and an int level_id. The
 * order is kept as delivered; nothing here sorts or ranks it.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class LevelRankBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String member_id;
        private String usernick;
        private String avatar;
        /**
         * level_id is the only numeric field; a missing value reads as 0.
         */
        private int level_id;

        public String getId() {
            return id;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getUsernick() {
            return usernick;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getLevel_id() {
            return level_id;
        }
    }
}
