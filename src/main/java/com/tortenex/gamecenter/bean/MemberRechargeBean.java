/*
 * Holds an account, an expired_at string and an is_SVIP flag that reads false when unset.
 */
package com.tortenex.gamecenter.bean;

public class MemberRechargeBean {
    private String account;
    private String expired_at;
    private boolean is_SVIP;

    public String getAccount() {
        return account;
    }

    public String getExpired_at() {
        return expired_at;
    }

    public boolean isIs_SVIP() {
        return is_SVIP;
    }
}
