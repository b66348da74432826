/*
 * Wraps a list of exchange records. Each record mixes an int goods_type and an int state with
 * strings for time, content, icon, code and contact details such as name, cellphone, address and
 * qq. Nothing here decides which fields apply to which goods_type, so a record may leave some of
 * them null.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class ExchangeRecordBean {
    private List<RecordListBean> recordList;

    public List<RecordListBean> getRecordList() {
        return recordList;
    }

    /**
     * All eleven fields have getters and none has a setter, so a record is read-only once built.
     */
    public static class RecordListBean {
        private int goods_type;
        private String time;
        private String content;
        private String coupon_icon;
        private String code;
        private int state;
        private String name;
        private String cellphone;
        private String address;
        private String qq;
        private String number;

        public int getGoods_type() {
            return goods_type;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }

        public String getCoupon_icon() {
            return coupon_icon;
        }

        public String getCode() {
            return code;
        }

        public int getState() {
            return state;
        }

        public String getName() {
            return name;
        }

        public String getCellphone() {
            return cellphone;
        }

        public String getAddress() {
            return address;
        }

        public String getQq() {
            return qq;
        }

        public String getNumber() {
            return number;
        }
    }
}
