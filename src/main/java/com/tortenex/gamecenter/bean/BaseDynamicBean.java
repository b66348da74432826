/*
 * Holds one entry: id, uid, name, avatar, brief, time, content, video_url, a list of image URLs,
 * fabulous_sum and reply_sum as strings, the is_follow and is_fabulous flags, and a LabelBean.
 * Only fabulous_sum, is_follow and is_fabulous have setters, so these are the fields a caller can
 * change on a loaded entry.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class BaseDynamicBean {
    private String id;
    private String uid;
    private String name;
    private String avatar;
    private String brief;
    private String time;
    private String content;
    private String video_url;
    private List<String> img_url;
    /**
     * This count is a string, so a caller that changes it must parse and format it, for example
     * turning "12" into "13".
     */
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

    public String getFabulous_sum() {
        return fabulous_sum;
    }

    public void setFabulous_sum(String fabulous_sum) {
        this.fabulous_sum = fabulous_sum;
    }

    public String getReply_sum() {
        return reply_sum;
    }

    public boolean isIs_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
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

    /**
     * Holds a label's id and name, both read-only.
     */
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
