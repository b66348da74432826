/*
 * Detail of one store item: cover, name, costs, stock, end time, need_level, per-user limits, text
 * content and an image list, all read-only here.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class KStoreGiftDetailBean {
    private String cover_image;
    private String name;
    private int kfen;
    private float kcoin;
    private String price;
    /**
     * inventory is a String here, unlike the int inventory in KStoreBean.GoodsListBean, so callers
     * must parse it before doing arithmetic on it.
     */
    private String inventory;
    /**
     * end_time is a long, the only 64-bit number in this class.
     */
    private long end_time;
    private String need_level;
    private int per_user;
    private int per_user_day;
    private String content;
    private List<String> images;

    public String getCover_image() {
        return cover_image;
    }

    public String getName() {
        return name;
    }

    public int getKfen() {
        return kfen;
    }

    public float getKcoin() {
        return kcoin;
    }

    public String getPrice() {
        return price;
    }

    public String getInventory() {
        return inventory;
    }

    public long getEnd_time() {
        return end_time;
    }

    public String getNeed_level() {
        return need_level;
    }

    public int getPer_user() {
        return per_user;
    }

    public int getPer_user_day() {
        return per_user_day;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImages() {
        return images;
    }
}
