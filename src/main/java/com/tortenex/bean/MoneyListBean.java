/*
 * Holds an integer error, a msg string and a DataBean. The DataBean has a list of strings, the
 * first_recharge and have_share flags, and the discount and share_discount strings. Every field is
 * read through a getter and none has a setter.
 */
package com.tortenex.bean;

import java.util.List;

public class MoneyListBean {
    private int error;
    private String msg;
    private DataBean data;

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * getMoney_list returns this list itself, not a copy, so changes a caller makes to it show
         * in the bean.
         */
        private List<String> money_list;
        private boolean first_recharge;
        private String discount;
        private String share_discount;
        private boolean have_share;

        public List<String> getMoney_list() {
            return money_list;
        }

        public boolean isFirst_recharge() {
            return first_recharge;
        }

        public String getDiscount() {
            return discount;
        }

        public String getShare_discount() {
            return share_discount;
        }

        public boolean isHave_share() {
            return have_share;
        }
    }
}
