/*
 * A LitePal model, since it extends DataSupport, storing one login's uid, phone, account, pwd,
 * sms, openid, token, an int state and a long time. Calling save() on an instance writes these
 * fields as a table row.
 */
package com.tortenex.gamecenter.bean;

import org.litepal.crud.DataSupport;

public class LoginInfo extends DataSupport {
    private String uid;
    private String phone;
    private String account;
    private String pwd;
    private String sms;
    private String openid;
    private String token;
    private int state;
    private long time;

    /**
     * uid and time have setters but no getters, so neither can be read back through this class
     * once set.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getSms() {
        return sms;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
