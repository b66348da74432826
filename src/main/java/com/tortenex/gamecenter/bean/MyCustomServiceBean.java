/*
 * Holds an int status, a create_time string and two contact strings, qq and wechat, any of which
 * may be null.
 */
package com.tortenex.gamecenter.bean;

public class MyCustomServiceBean {
    private int status;
    private String create_time;
    private String qq;
    private String wechat;

    public int getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getQq() {
        return qq;
    }

    public String getWechat() {
        return wechat;
    }
}
