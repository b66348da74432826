/*
 * Holds the icon, title, content and url of one share, all as strings read through getters.
 */
package com.tortenex.gamecenter.bean;

public class ShareBean {
    private String icon;
    private String title;
    private String content;
    private String url;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
