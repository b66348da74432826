/*
 * Holds two separate lists of DiscountAccountListBean rows, recommend_data and search_data; each
 * can be null or empty independently of the other.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class DiscountAccountSearchBean {
    private List<DiscountAccountListBean> recommend_data;
    private List<DiscountAccountListBean> search_data;

    public List<DiscountAccountListBean> getRecommend_data() {
        return recommend_data;
    }

    public List<DiscountAccountListBean> getSearch_data() {
        return search_data;
    }
}
