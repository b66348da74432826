/*
 * Groups label strings for icon, name, brief and sum with a list of BaseDynamicBean entries. All
 * fields stay null until set, and label_sum is kept as a String, not a number.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class CircleDetailsBean {

    private String label_icon;
    private String label_name;
    private String label_brief;
    private String label_sum;
    private List<BaseDynamicBean> circle_list;

    public String getLabel_icon() {
        return label_icon;
    }

    public void setLabel_icon(String label_icon) {
        this.label_icon = label_icon;
    }

    public String getLabel_name() {
        return label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public String getLabel_brief() {
        return label_brief;
    }

    public void setLabel_brief(String label_brief) {
        this.label_brief = label_brief;
    }

    public String getLabel_sum() {
        return label_sum;
    }

    public void setLabel_sum(String label_sum) {
        this.label_sum = label_sum;
    }

    public List<BaseDynamicBean> getCircle_list() {
        return circle_list;
    }

    public void setCircle_list(List<BaseDynamicBean> circle_list) {
        this.circle_list = circle_list;
    }

    /**
     * Adds nothing to BaseDynamicBean. Because circle_list is typed on the base class, it accepts
     * these and any other BaseDynamicBean alike.
     */
    public static class CircleListBean extends BaseDynamicBean{

    }

}
