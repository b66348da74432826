/*
 * Holds a list of QuestionArrBean rows, each a read-only record of a question's qid, title, time,
 * int state and unread count; no setters exist, so every value comes from outside the class.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class IssueListBean {
    private List<QuestionArrBean> question_arr;

    public List<QuestionArrBean> getQuestion_arr() {
        return question_arr;
    }

    public static class QuestionArrBean {
        private String qid;
        private String q_title;
        private String q_time;
        private int q_state;
        /**
         * unread_num is an int, so a missing value reads as 0 rather than null.
         */
        private int unread_num;

        public String getQid() {
            return qid;
        }

        public String getQ_title() {
            return q_title;
        }

        public String getQ_time() {
            return q_time;
        }

        public int getQ_state() {
            return q_state;
        }

        public int getUnread_num() {
            return unread_num;
        }
    }
}
