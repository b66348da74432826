/*
 * Wraps a list of payment records, each with a start time, content, money and pay_money, all kept
 * as strings. getPay_arr returns null when no list was set, because no member here assigns it.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class PayRecordBean {
    private List<PayArrBean> pay_arr;

    public List<PayArrBean> getPay_arr() {
        return pay_arr;
    }

    public static class PayArrBean {
        private String start_time;
        private String content;
        private String money;
        private String pay_money;

        public String getStart_time() {
            return start_time;
        }

        public String getContent() {
            return content;
        }

        public String getMoney() {
            return money;
        }

        public String getPay_money() {
            return pay_money;
        }
    }
}
