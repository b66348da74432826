package com.tortenex.gamecenter.bean;

/**
 * Name and phone a user last entered on the red envelope screen, kept per uid in UserPrefs.
 */
public class RedEnvelopeLocalInfo {
    private String name;
    private String phone;

    public RedEnvelopeLocalInfo(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
