/*
 * LitePal model of a login record with id, account, uid and time.
 */
package com.tortenex.gamecenter.bean;

import org.litepal.crud.DataSupport;

public class LoginRecordBean extends DataSupport {
    private long id;
    private String account;
    private String uid;
    private long time;

    /**
     * id has only a getter while uid and time have only setters, so this class never assigns id
     * itself.
     */
    public long getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
