/*
 * Holds one record's coupon data, progress counts, an int state, a toast message, four share
 * fields and a list of purchasing records. current_count and need_count are both strings, so
 * progress such as 2 of 5 comes only from parsing them, and nothing here checks current_count
 * against need_count.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class FightAloneRecordBean {
    private String coupon_name;
    private String coupon_icon;
    private String sale_money;
    private String discount;
    private String start_time;
    private String current_count;
    private String need_count;
    private int state;
    private String toast;
    /**
     * These four share fields match FightAloneShareBean one for one, but they are held as separate
     * fields here, not as an instance of that type.
     */
    private String share_title;
    private String share_content;
    private String share_img;
    private String share_url;
    private List<PurchasingRecordsBean> purchasing_records;

    public String getCoupon_name() {
        return coupon_name;
    }

    public String getCoupon_icon() {
        return coupon_icon;
    }

    public String getSale_money() {
        return sale_money;
    }

    public String getDiscount() {
        return discount;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getCurrent_count() {
        return current_count;
    }

    public String getNeed_count() {
        return need_count;
    }

    public int getState() {
        return state;
    }

    public String getToast() {
        return toast;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public String getShare_img() {
        return share_img;
    }

    public String getShare_url() {
        return share_url;
    }

    public List<PurchasingRecordsBean> getPurchasing_records() {
        return purchasing_records;
    }

    /**
     * Each purchase record is a pair of time and desc strings, returned unchanged.
     */
    public static class PurchasingRecordsBean {
        private String time;
        private String desc;

        public String getTime() {
            return time;
        }

        public String getDesc() {
            return desc;
        }
    }
}
