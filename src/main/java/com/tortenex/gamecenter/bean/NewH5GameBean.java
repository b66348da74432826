package com.tortenex.gamecenter.bean;

public class NewH5GameBean {
    public static class LunBoTuBean {
        private String img;
        private String src;
        private boolean is_share_enable;
        private String share_icon;
        private String share_title;
        private String share_message;

        public String getImg() {
            return img;
        }

        public String getSrc() {
            return src;
        }

        public boolean isIs_share_enable() {
            return is_share_enable;
        }

        public String getShare_icon() {
            return share_icon;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_message() {
            return share_message;
        }
    }
}
