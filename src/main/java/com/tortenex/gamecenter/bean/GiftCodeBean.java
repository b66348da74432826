/*
 * Read-only holder of one code string, exposed through getcode().
 */
package com.tortenex.gamecenter.bean;

public class GiftCodeBean {
    private String code;

    public String getcode() {
        return code;
    }
}
