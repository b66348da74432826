/*
 * Holds seven strings for an entry: image URL, title, link URL, time, note, author and type. Each
 * is read through its own getter, and none has a setter, so these values cannot be changed in code
 * after loading.
 */
package com.tortenex.gamecenter.bean;

public class ActiveBean {
    private String active_img_url;
    private String active_title;
    private String active_url;
    private String active_time;
    private String note;
    private String author;
    private String type;

    public String getActive_img_url() {
        return active_img_url;
    }

    public String getActive_title() {
        return active_title;
    }

    public String getActive_url() {
        return active_url;
    }

    public String getActive_time() {
        return active_time;
    }

    public String getNote() {
        return note;
    }

    public String getAuthor() {
        return author;
    }

    public String getType() {
        return type;
    }
}
