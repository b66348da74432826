/*
 * Carries a list of KArrBean records, each with three strings: create_time, coin_info and info.
 * All stay plain text; no parsing or ordering happens here.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class KCoinRecordBean {
    private List<KArrBean> k_arr;

    public List<KArrBean> getK_arr() {
        return k_arr;
    }

    public static class KArrBean {
        private String create_time;
        private String coin_info;
        private String info;

        public String getCreate_time() {
            return create_time;
        }

        public String getCoin_info() {
            return coin_info;
        }

        public String getInfo() {
            return info;
        }
    }
}
