/*
 * Extends ShareInfoBean with its own qq_ and weixin_ title and info strings, an image string and
 * an area list of Integers. Each field stays null until its setter runs.
 */
package com.tortenex.gamecenter.bean;

import java.util.ArrayList;

public class NewShareInfoBean extends ShareInfoBean {

    private String qq_title;
    private String qq_info;
    private String weixin_title;
    private String weixin_info;
    private String image;
    /**
     * Declared as ArrayList rather than List, so setArea accepts only an ArrayList or a subclass
     * of it. Elements are boxed Integers, and a null element throws NullPointerException when
     * unboxed into an int.
     */
    private ArrayList<Integer> area;

    public String getQq_title() {
        return qq_title;
    }

    public void setQq_title(String qq_title) {
        this.qq_title = qq_title;
    }

    public String getQq_info() {
        return qq_info;
    }

    public void setQq_info(String qq_info) {
        this.qq_info = qq_info;
    }

    public String getWeixin_title() {
        return weixin_title;
    }

    public void setWeixin_title(String weixin_title) {
        this.weixin_title = weixin_title;
    }

    public String getWeixin_info() {
        return weixin_info;
    }

    public void setWeixin_info(String weixin_info) {
        this.weixin_info = weixin_info;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Returns the stored list itself, not a copy, so callers share it with this bean.
     */
    public ArrayList<Integer> getArea() {
        return area;
    }

    public void setArea(ArrayList<Integer> area) {
        this.area = area;
    }


}
