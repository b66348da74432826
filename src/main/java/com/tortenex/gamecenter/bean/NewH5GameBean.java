/*
 * Holds two lists: lbt, of LunBoTuBean entries each with an img, a src and share settings, and
 * list, of GameBean entries.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class NewH5GameBean {
    private List<LunBoTuBean> lbt;
    private List<GameBean> list;

    public List<LunBoTuBean> getLbt() {
        return lbt;
    }

    public List<GameBean> getList() {
        return list;
    }

    public static class LunBoTuBean {
        private String img;
        private String src;
        /**
         * is_share_enable reads false when unset; the three share_ fields are independent Strings
         * and are not cleared when it is false.
         */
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
