/*
 * One message record with id, type, title, content, time, url, icon, state, relation_id and an
 * is_read flag. Every field but is_read is a String, including type and state, so checks on them
 * are string comparisons.
 */
package com.tortenex.gamecenter.bean;

public class MsgReplyBean {
    private String id;
    private String type;
    private String title;
    private String content;
    private String time;
    private String url;
    private String icon;
    private String state;
    private String relation_id;
    /**
     * is_read reads false when unset.
     */
    private boolean is_read;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }

    public String getState() {
        return state;
    }

    public String getRelation_id() {
        return relation_id;
    }

    public boolean isIs_read() {
        return is_read;
    }
}
