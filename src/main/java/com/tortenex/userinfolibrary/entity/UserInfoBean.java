/*
 * Holds a profile reply read-only: nine string fields and two booleans, with getters and no
 * setters, so values come only from field mapping by name. A field missing from the reply stays
 * null, or false for has_certificated and has_pwd_modified.
 */
package com.tortenex.userinfolibrary.entity;

public class UserInfoBean {
    private String avatar;
    private String usernick;
    private String gender;
    private String cellphone;
    private String qiguoid;
    private String username;
    private String is_username_init;
    private String email;
    private String security;
    /**
     * A primitive boolean can't be null, so an absent value reads the same as false.
     */
    private boolean has_certificated;
    private boolean has_pwd_modified;

    public String getAvatar() {
        return avatar;
    }

    public String getUsernick() {
        return usernick;
    }

    public String getGender() {
        return gender;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getQiguoid() {
        return qiguoid;
    }

    public String getUsername() {
        return username;
    }

    public String getIs_username_init() {
        return is_username_init;
    }

    public String getEmail() {
        return email;
    }

    public String getSecurity() {
        return security;
    }

    public boolean isHas_certificated() {
        return has_certificated;
    }

    public boolean isHas_pwd_modified() {
        return has_pwd_modified;
    }
}
