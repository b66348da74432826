/*
 * Holds list, which is a single ListBean object rather than a List, with remark and icon, plus a
 * log list of LogBean steps each with an operation and a time.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class OrderLossProgressBean {
    private ListBean list;
    /**
     * log keeps steps in the order received; nothing here sorts them by time.
     */
    private List<LogBean> log;

    public ListBean getList() {
        return list;
    }

    public List<LogBean> getLog() {
        return log;
    }

    public static class ListBean {
        private String remark;
        private String icon;

        public String getRemark() {
            return remark;
        }

        public String getIcon() {
            return icon;
        }
    }

    public static class LogBean {
        private String operation;
        private String time;

        public String getOperation() {
            return operation;
        }

        public String getTime() {
            return time;
        }
    }
}
