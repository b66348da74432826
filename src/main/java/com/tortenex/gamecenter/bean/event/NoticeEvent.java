/*
 * Holds six separate int counters, each read and written through its own plain getter and setter.
 * Nothing checks or links the values, so each starts at 0 and accepts any int, negatives included.
 */
package com.tortenex.gamecenter.bean.event;

public class NoticeEvent {

    /**
     * The counters are independent: setting one never changes another, and no total is derived
     * from them.
     */
    private int msgCount;
    private int mymsg_sum;
    private int feedbackCount;
    private int fabulous_sum;
    private int reply_sum;
    private int mymsg_count;

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public int getFeedbackCount() {
        return feedbackCount;
    }

    public void setFeedbackCount(int feedbackCount) {
        this.feedbackCount = feedbackCount;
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

    public void setMymsg_count(int mymsg_count) {
        this.mymsg_count = mymsg_count;
    }
}
