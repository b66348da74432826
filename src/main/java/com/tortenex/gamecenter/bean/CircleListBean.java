/*
 * Holds a list of LabelListBean entries, each with id, name, icon, brief and sum strings. Because
 * sum is a string, a caller that counts or sorts by it must parse it first.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class CircleListBean {
    private List<LabelListBean> label_list;

    public List<LabelListBean> getLabel_list() {
        return label_list;
    }

    public static class LabelListBean {
        private String id;
        private String name;
        private String icon;
        private String brief;
        private String sum;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getBrief() {
            return brief;
        }

        public String getSum() {
            return sum;
        }
    }
}
