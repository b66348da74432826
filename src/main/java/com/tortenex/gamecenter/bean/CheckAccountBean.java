/*
 * Holds one uid string, read through its getter, with no setter.
 */
package com.tortenex.gamecenter.bean;

public class CheckAccountBean {
    private String uid;

    public String getUid() {
        return uid;
    }
}
