/*
 * Wraps a single list of FAQBean questions, read-only.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class FAQTypeBean {
    private List<FAQBean> list;

    public List<FAQBean> getList() {
        return list;
    }
}
