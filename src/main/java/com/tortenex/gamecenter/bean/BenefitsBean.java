/*
 * Holds a welfare_name and a welfare_content string, each read through a getter.
 */
package com.tortenex.gamecenter.bean;

public class BenefitsBean {
    private String welfare_name;
    private String welfare_content;

    public String getWelfare_name() {
        return welfare_name;
    }

    public String getWelfare_content() {
        return welfare_content;
    }
}
