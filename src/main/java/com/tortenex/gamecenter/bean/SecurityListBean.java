/*
 * Wraps a list of entries, each holding only a type string read through getType.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class SecurityListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String type;

        public String getType() {
            return type;
        }
    }
}
