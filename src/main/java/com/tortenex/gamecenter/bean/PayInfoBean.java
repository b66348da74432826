/*
 * Wraps a list of activity entries, each carrying a name, a discount text, an int type and a
 * selectMoney string. No member writes any field, so the list stays null until something outside
 * fills it. Callers of getActivity_list should handle null as well as an empty list.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class PayInfoBean {
    private List<ActivityListBean> activity_list;

    public List<ActivityListBean> getActivity_list() {
        return activity_list;
    }

    public static class ActivityListBean {
        private String activity_name;
        private String activity_discount;
        private int activity_type;
        private String selectMoney;

        public String getActivity_name() {
            return activity_name;
        }

        public String getActivity_discount() {
            return activity_discount;
        }

        public int getActivity_type() {
            return activity_type;
        }

        public String getSelectMoney() {
            return selectMoney;
        }
    }
}
