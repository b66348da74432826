/*
 * Home page list item holding one recommendation: type, gameid, url, title, desc, btn_txt,
 * cover_img and icon strings plus an int welfare_count. It overrides nothing, so getItemType comes
 * unchanged from HomePageListBean, unlike HomePageOpenServiceBean; its own type field is a
 * separate String.
 */
package com.tortenex.gamecenter.bean;

public class HomePageRecommandbean extends HomePageListBean {
    private String type;
    private String gameid;
    private String url;
    private String title;
    private String desc;
    private int welfare_count;
    private String btn_txt;
    private String cover_img;
    private String icon;

    public String getType() {
        return type;
    }

    public String getGameid() {
        return gameid;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getWelfare_count() {
        return welfare_count;
    }

    public String getBtn_txt() {
        return btn_txt;
    }

    public String getCover_img() {
        return cover_img;
    }

    public String getIcon() {
        return icon;
    }
}
