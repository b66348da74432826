/*
 * Holds a list of ListBean records. Each record has an integer state, a refuse_reason, the regtime
 * and daytime strings, and a money amount kept as a string. getList returns the list field itself,
 * which stays null when nothing filled it.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class ApplyRecordListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int state;
        private String refuse_reason;
        private String regtime;
        private String daytime;
        private String money;

        public int getState() {
            return state;
        }

        public String getRefuse_reason() {
            return refuse_reason;
        }

        public String getRegtime() {
            return regtime;
        }

        public String getDaytime() {
            return daytime;
        }

        public String getMoney() {
            return money;
        }
    }
}
