/*
 * Read-only record of one gift: its grab_name, grab_key and grab_desc strings, each null when
 * unset.
 */
package com.tortenex.gamecenter.bean;

public class GiftRecord {
    private String grab_name;
    private String grab_key;
    private String grab_desc;

    public String getGrab_name() {
        return grab_name;
    }

    public String getGrab_key() {
        return grab_key;
    }

    public String getGrab_desc() {
        return grab_desc;
    }
}
