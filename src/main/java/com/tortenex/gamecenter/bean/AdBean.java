/*
 * Holds an img string and a src string, each read through a getter.
 */
package com.tortenex.gamecenter.bean;

public class AdBean {
    private String img;
    private String src;

    public String getImg() {
        return img;
    }

    public String getSrc() {
        return src;
    }
}
