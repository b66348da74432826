/*
 * Holds a can-recycle flag and three Strings: toast, regame_style and plain_label. There are no
 * checks, so the flag reads false and the Strings null until set.
 */
package com.tortenex.gamecenter.bean;

public class CheckRecyclableBean {

    private boolean is_can_recycle;
    private String toast;
    private String regame_style;
    private String plain_label;

    /**
     * The accessor keeps the field's is_ prefix, giving the name isIs_can_recycle.
     */
    public boolean isIs_can_recycle() {
        return is_can_recycle;
    }

    public void setIs_can_recycle(boolean is_can_recycle) {
        this.is_can_recycle = is_can_recycle;
    }

    public String getToast() {
        return toast;
    }

    public void setToast(String toast) {
        this.toast = toast;
    }

    public String getRegame_style() {
        return regame_style;
    }

    public void setRegame_style(String regame_style) {
        this.regame_style = regame_style;
    }

    public String getPlain_label() {
        return plain_label;
    }

    public void setPlain_label(String plain_label) {
        this.plain_label = plain_label;
    }
}
