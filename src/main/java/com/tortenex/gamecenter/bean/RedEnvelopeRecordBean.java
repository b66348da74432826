/*
 * Wraps a list of red envelope records. Each record carries text fields for content, time,
 * platform, account, game, amount and type, plus an int state, two float money values, and a share
 * title, content, icon and url. task_money and help_money are floats while amount is a String, so
 * adding amount to them needs a parse first. No member writes any field, so unset floats read 0.0
 * and unset strings read null.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class RedEnvelopeRecordBean {
    private List<RecordListBean> record_list;

    public List<RecordListBean> getRecord_list() {
        return record_list;
    }

    public static class RecordListBean {
        private String content;
        private String time;
        private int state;
        private float task_money;
        private float help_money;
        private String platform;
        private String account;
        private String game;
        private String amount;
        private String type;
        private String share_title;
        private String share_content;
        private String share_icon;
        private String share_url;

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public int getState() {
            return state;
        }

        public float getTask_money() {
            return task_money;
        }

        public float getHelp_money() {
            return help_money;
        }

        public String getPlatform() {
            return platform;
        }

        public String getAccount() {
            return account;
        }

        public String getGame() {
            return game;
        }

        public String getAmount() {
            return amount;
        }

        public String getType() {
            return type;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_content() {
            return share_content;
        }

        public String getShare_icon() {
            return share_icon;
        }

        public String getShare_url() {
            return share_url;
        }
    }
}
