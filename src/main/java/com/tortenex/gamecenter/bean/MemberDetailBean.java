/*
 * Wraps a list of DataBean rows, each with three strings: desc, text and create_time. create_time
 * stays text; no date handling happens here.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class MemberDetailBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String desc;
        private String text;
        private String create_time;

        public String getDesc() {
            return desc;
        }

        public String getText() {
            return text;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
