/*
 * Holds three strings, phone, email and security, each read through its own getter; none has a
 * setter.
 */
package com.tortenex.gamecenter.bean;

public class AvailableVerifyBean {
    private String phone;
    private String email;
    private String security;

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getSecurity() {
        return security;
    }
}
