/*
 * Holds the detail of one trade: its status and role as int codes, the listing text, game
 * identity, prices and counts as strings, share and log links, image urls and a list of typed,
 * timestamped entries. Every field is read through a getter, and is_new is the only one code can
 * change after the object is filled.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class TradingStatusBean {
    private int status;
    private int role;
    private String title;
    private String content;
    private String icon;
    private String app_id;
    private String game_id;
    private String game_name;
    private String pkg;
    private String real_money;
    private String sale_price;
    private String service_area;
    private String share_num;
    /**
     * A float, unlike the other numeric-looking fields, so an absent ratio reads 0 instead of
     * null.
     */
    private float share_ratio;
    private String share_url;
    private String log_url;
    private String view_num;
    private String is_new;
    private List<String> img_url_list;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public int getRole() {
        return role;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getPkg() {
        return pkg;
    }

    public String getReal_money() {
        return real_money;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getService_area() {
        return service_area;
    }

    public String getShare_num() {
        return share_num;
    }

    public float getShare_ratio() {
        return share_ratio;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getLog_url() {
        return log_url;
    }

    public String getView_num() {
        return view_num;
    }

    public String getIs_new() {
        return is_new;
    }

    /**
     * The only setter in the class; every other field keeps the value it was filled with.
     */
    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public List<String> getImg_url_list() {
        return img_url_list;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One entry of the trade's list, pairing an int type code with a create_time held as a long.
     */
    public static class ListBean {
        private int type;
        private long create_time;

        public int getType() {
            return type;
        }

        public long getCreate_time() {
            return create_time;
        }
    }
}
