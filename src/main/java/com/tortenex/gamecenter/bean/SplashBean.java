/*
 * Holds a splash image url and a src string, both read-only.
 */
package com.tortenex.gamecenter.bean;

public class SplashBean {
    private String splash_img_url;
    private String src;

    public String getSplash_img_url() {
        return splash_img_url;
    }

    public String getSrc() {
        return src;
    }
}
