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

    public static class CircleBean {
        private String id;
        private String uid;
        private String name;
        private String avatar;
        private String brief;
        private String time;
        private String content;
        private String video_url;
        private List<String> img_url;
        private List<String> fabulous;
        private String fabulous_sum;
        private String reply_sum;
        private boolean is_follow;
        private boolean is_fabulous;
        private LabelBean label;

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

        public String getBrief() {
            return brief;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }

        public String getVideo_url() {
            return video_url;
        }

        public List<String> getImg_url() {
            return img_url;
        }

        public List<String> getFabulous() {
            return fabulous;
        }

        public String getFabulous_sum() {
            return fabulous_sum;
        }

        public String getReply_sum() {
            return reply_sum;
        }

        public boolean isIs_follow() {
            return is_follow;
        }

        public boolean isIs_fabulous() {
            return is_fabulous;
        }

        public LabelBean getLabel() {
            return label;
        }

        public static class LabelBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }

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
