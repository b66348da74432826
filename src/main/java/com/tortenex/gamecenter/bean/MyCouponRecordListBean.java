/*
 * Holds record_list, a list of entries each naming a game, a time and a cost. cost is a String, so
 * totals need each entry parsed first.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class MyCouponRecordListBean {
    private List<RecordListBean> record_list;

    public List<RecordListBean> getRecord_list() {
        return record_list;
    }

    public static class RecordListBean {
        private String game_name;
        private String time;
        private String cost;

        public String getGame_name() {
            return game_name;
        }

        public String getTime() {
            return time;
        }

        public String getCost() {
            return cost;
        }
    }
}
