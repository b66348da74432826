/*
 * Plain holder of six int counters with getters and setters; an unset counter reads as 0, Java's
 * int default.
 */
package com.tortenex.gamecenter.bean;

public class NoticeNumBean {
    private int msg;
    private int feedbacks;
    private int mymsg_sum;
    private int fabulous_sum;
    private int reply_sum;
    /**
     * This field has only a getter and nothing in the class assigns it, so through this class's
     * own methods it always reads 0.
     */
    private int mymsg_count;

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public int getFeedbacks() {
        return feedbacks;
    }

    public void setFeedbacks(int feedbacks) {
        this.feedbacks = feedbacks;
    }

    public int getMymsg_sum() {
        return mymsg_sum;
    }

    public void setMymsg_sum(int mymsg_sum) {
        this.mymsg_sum = mymsg_sum;
    }

    public int getFabulous_sum() {
        return fabulous_sum;
    }

    public void setFabulous_sum(int fabulous_sum) {
        this.fabulous_sum = fabulous_sum;
    }

    public int getReply_sum() {
        return reply_sum;
    }

    public void setReply_sum(int reply_sum) {
        this.reply_sum = reply_sum;
    }

    public int getMymsg_count() {
        return mymsg_count;
    }
}
