/*
 * Holds the balance and boost as strings, boost_progress as an int, and the title, content, icon
 * and url of a share, all read through getters only. Unset strings read null and boost_progress
 * reads 0.
 */
package com.tortenex.gamecenter.bean;

public class RedEnvelopeResultBean {
    private String balance;
    private String boost;
    private int boost_progress;
    private String share_title;
    private String share_content;
    private String share_icon;
    private String share_url;

    public String getBalance() {
        return balance;
    }

    public String getBoost() {
        return boost;
    }

    public int getBoost_progress() {
        return boost_progress;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public String getShare_icon() {
        return share_icon;
    }

    public String getShare_url() {
        return share_url;
    }
}
