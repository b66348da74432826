/*
 * Holds a game name, two money amounts and a list of line items, every value a string with a
 * read-only getter.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class CostDetailBean {
    private String gamename;
    private String realmoney;
    private String realpay;
    private List<ArrListBean> arr_list;

    public String getGamename() {
        return gamename;
    }

    public String getRealmoney() {
        return realmoney;
    }

    public String getRealpay() {
        return realpay;
    }

    public List<ArrListBean> getArr_list() {
        return arr_list;
    }

    /**
     * One line item of time, money and content strings, returned as stored with no parsing or
     * validation.
     */
    public static class ArrListBean {
        private String time;
        private String money;
        private String content;

        public String getTime() {
            return time;
        }

        public String getMoney() {
            return money;
        }

        public String getContent() {
            return content;
        }
    }
}
