/*
 * Holds three contact strings, a cellphone number, a QQ id and a WeChat id, each read through its
 * getter.
 */
package com.tortenex.gamecenter.bean;

public class VipInfoBean {
    private String cellphone;
    private String qq;
    private String wechat;

    public String getCellphone() {
        return cellphone;
    }

    public String getQq() {
        return qq;
    }

    public String getWechat() {
        return wechat;
    }
}
