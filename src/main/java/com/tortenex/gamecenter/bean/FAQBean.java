/*
 * Holds one question title and its url string, both read-only.
 */
package com.tortenex.gamecenter.bean;

public class FAQBean {
    private String q_title;
    private String q_url;

    public String getQ_title() {
        return q_title;
    }

    public String getQ_url() {
        return q_url;
    }
}
