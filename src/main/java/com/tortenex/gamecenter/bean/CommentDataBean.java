/*
 * Wraps a list of CommentBean items, read-only; the list is null until assigned.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class CommentDataBean {
    private List<CommentBean> comment_list;

    public List<CommentBean> getComment_list() {
        return comment_list;
    }
}
