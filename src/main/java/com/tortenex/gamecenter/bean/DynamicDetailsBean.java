/*
 * Holds one post, as CircleBean, and the list of replies to it. CircleBean takes all its members
 * from BaseDynamicBean and adds a list of strings named fabulous. Each ReplyBean carries its own
 * ReplyListBean list, which gives two levels: replies to the post and replies inside a reply.
 * Every value is read through getters only.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class DynamicDetailsBean {
    private CircleBean circle;
    private List<ReplyBean> reply;

    public CircleBean getCircle() {
        return circle;
    }

    public List<ReplyBean> getReply() {
        return reply;
    }

    public static class CircleBean extends BaseDynamicBean {
        /**
         * Entries are plain strings; nothing here ties them to ReplyBean or to any user object.
         */
        private List<String> fabulous;

        public List<String> getFabulous() {
            return fabulous;
        }
    }

    /**
     * fabulous_sum is a string and is_fabulous a boolean; they are separate fields, and no
     * consistency between them is enforced.
     */
    public static class ReplyBean {
        private String id;
        private String uid;
        private String name;
        private String avatar;
        private String content;
        private String time;
        private String fabulous_sum;
        private boolean is_fabulous;
        private List<ReplyListBean> reply_list;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public String getFabulous_sum() {
            return fabulous_sum;
        }

        public boolean isIs_fabulous() {
            return is_fabulous;
        }

        public List<ReplyListBean> getReply_list() {
            return reply_list;
        }

        /**
         * Nested reply; be_name is a separate string from name, and this type nests nothing
         * further, so the depth stops at two.
         */
        public static class ReplyListBean {
            private String id;
            private String uid;
            private String name;
            private String be_name;
            private String content;

            public String getId() {
                return id;
            }

            public String getUid() {
                return uid;
            }

            public String getName() {
                return name;
            }

            public String getBe_name() {
                return be_name;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
