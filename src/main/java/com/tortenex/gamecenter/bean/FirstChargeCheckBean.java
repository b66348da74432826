/*
 * Read-only holder of an is_active flag plus url and img_url strings; unset fields stay false or
 * null.
 */
package com.tortenex.gamecenter.bean;

public class FirstChargeCheckBean {
    private boolean is_active;
    private String url;
    private String img_url;

    public boolean isIs_active() {
        return is_active;
    }

    public String getUrl() {
        return url;
    }

    public String getImg_url() {
        return img_url;
    }
}
