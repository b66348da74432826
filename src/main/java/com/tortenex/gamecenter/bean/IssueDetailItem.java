package com.tortenex.gamecenter.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of an issue thread: rows that carry an imgs list (even empty) are the user's own (type 1),
 * rows without one are replies (type 2).
 */
public class IssueDetailItem implements MultiItemEntity {
    private IssueDetailBean.QuestionContentArrBean issueDetailBean;

    public IssueDetailItem(IssueDetailBean.QuestionContentArrBean issueDetailBean) {
        this.issueDetailBean = issueDetailBean;
    }

    public IssueDetailBean.QuestionContentArrBean getIssueDetailBean() {
        return issueDetailBean;
    }

    @Override
    public int getItemType() {
        return issueDetailBean.getImgs() != null ? 1 : 2;
    }
}
