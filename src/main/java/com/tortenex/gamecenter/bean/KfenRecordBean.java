/*
 * Holds a list of ListBean records with content, time, growth_value and kfen. Every field is a
 * String, including kfen, which is an int in the store beans, so any sum needs parsing first.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class KfenRecordBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String content;
        private String time;
        private String growth_value;
        private String kfen;

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public String getGrowth_value() {
            return growth_value;
        }

        public String getKfen() {
            return kfen;
        }
    }
}
