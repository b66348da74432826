/*
 * Read-only pair of name and idcard strings, each null when unset.
 */
package com.tortenex.gamecenter.bean;

public class IdCardBean {
    private String name;
    private String idcard;

    public String getName() {
        return name;
    }

    public String getIdcard() {
        return idcard;
    }
}
