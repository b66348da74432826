/*
 * Holds two lists of MsgReplyBean, fabulous_list and reply_list, both null until set. Each getter
 * hands back the stored list itself, so a caller's changes show up in this bean.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class MyMsgBean {

    private List<MsgReplyBean> fabulous_list;
    private List<MsgReplyBean> reply_list;

    public List<MsgReplyBean> getFabulous_list() {
        return fabulous_list;
    }

    public void setFabulous_list(List<MsgReplyBean> fabulous_list) {
        this.fabulous_list = fabulous_list;
    }

    public List<MsgReplyBean> getReply_list() {
        return reply_list;
    }

    public void setReply_list(List<MsgReplyBean> reply_list) {
        this.reply_list = reply_list;
    }

}
