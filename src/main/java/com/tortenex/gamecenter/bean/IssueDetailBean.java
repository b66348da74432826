/*
 * Read-only detail of one issue: q_type and q_state ints and a list of QuestionContentArrBean
 * entries, each with time and content strings and a list of image strings. Both list levels are
 * null when unset, and getters return the stored lists themselves.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class IssueDetailBean {
    private int q_type;
    private int q_state;
    private List<QuestionContentArrBean> question_content_arr;

    public int getQ_type() {
        return q_type;
    }

    public int getQ_state() {
        return q_state;
    }

    public List<QuestionContentArrBean> getQuestion_content_arr() {
        return question_content_arr;
    }

    public static class QuestionContentArrBean {
        private String time;
        private String content;
        private List<String> imgs;

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImgs() {
            return imgs;
        }
    }
}
