/*
 * Holds a share's title, info, icon and url as strings; unlike ShareBean, its text field is named
 * share_info.
 */
package com.tortenex.gamecenter.bean;

public class ShareInfoBean {
    private String share_title;
    private String share_info;
    private String share_icon;
    private String share_url;

    public String getShare_title() {
        return share_title;
    }

    public String getShare_info() {
        return share_info;
    }

    public String getShare_icon() {
        return share_icon;
    }

    public String getShare_url() {
        return share_url;
    }
}
