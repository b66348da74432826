/*
 * Lists ListBean entries with sale and share ids, game name, icon, a sale_price string, a float
 * share_radio, a long start_time and an int status.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class MyProxyListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String sale_id;
        private String share_id;
        private String game_name;
        private String icon;
        private String sale_price;
        /**
         * share_radio is a float while sale_price is a String, so any arithmetic mixing them needs
         * sale_price parsed to a number first.
         */
        private float share_radio;
        /**
         * start_time is a long; a missing value reads as 0.
         */
        private long start_time;
        private int status;

        public String getSale_id() {
            return sale_id;
        }

        public String getShare_id() {
            return share_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getIcon() {
            return icon;
        }

        public String getSale_price() {
            return sale_price;
        }

        public float getShare_radio() {
            return share_radio;
        }

        public long getStart_time() {
            return start_time;
        }

        public int getStatus() {
            return status;
        }
    }
}
