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

    public static class ListBean {
        private String id;
        private String uid;
        private String name;
        private String avatar;
        private String brief;
        private String time;
        private String content;
        private String video_url;
        private List<String> img_url;
        private String fabulous_sum;
        private String reply_sum;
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

        public String getFabulous_sum() {
            return fabulous_sum;
        }

        public String getReply_sum() {
            return reply_sum;
        }

        public boolean isIs_fabulous() {
            return is_fabulous;
        }

        public void setIs_fabulous(boolean is_fabulous) {
            this.is_fabulous = is_fabulous;
        }

        public LabelBean getLabel() {
            return label;
        }

        public static class LabelBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
