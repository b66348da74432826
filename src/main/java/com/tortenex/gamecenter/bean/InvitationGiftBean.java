/*
 * Groups an invitation gift's url and is_receive value with five reward sections. Each section is
 * typed as its own empty subclass of ParentBean, so it holds only what ParentBean defines. The
 * separate types let each field and accessor name its section distinctly. Every field stays null
 * or 0 until its setter runs.
 */
package com.tortenex.gamecenter.bean;

public class InvitationGiftBean {

    private String url;
    /**
     * An int rather than a boolean. Any value is stored unchecked, and it reads 0 until set.
     */
    private int is_receive;
    private LoginBean login;
    private RechargeBean recharge;
    private CumulativeLoginBean cumulative_login;
    private SvipBean svip;
    /**
     * Stays null until setReacharge_morethan_30 runs, like the other four section fields.
     */
    private ReachargeMorethan30Bean reacharge_morethan_30;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIs_receive() {
        return is_receive;
    }

    public void setIs_receive(int is_receive) {
        this.is_receive = is_receive;
    }

    public LoginBean getLogin() {
        return login;
    }

    public void setLogin(LoginBean login) {
        this.login = login;
    }

    public RechargeBean getRecharge() {
        return recharge;
    }

    public void setRecharge(RechargeBean recharge) {
        this.recharge = recharge;
    }

    public CumulativeLoginBean getCumulative_login() {
        return cumulative_login;
    }

    public void setCumulative_login(CumulativeLoginBean cumulative_login) {
        this.cumulative_login = cumulative_login;
    }

    public SvipBean getSvip() {
        return svip;
    }

    public void setSvip(SvipBean svip) {
        this.svip = svip;
    }

    public ReachargeMorethan30Bean getReacharge_morethan_30() {
        return reacharge_morethan_30;
    }

    public void setReacharge_morethan_30(ReachargeMorethan30Bean reacharge_morethan_30) {
        this.reacharge_morethan_30 = reacharge_morethan_30;
    }

    /**
     * These five nested classes add no fields or methods and differ only in their names.
     */
    public static class LoginBean extends ParentBean {

    }

    public static class RechargeBean extends ParentBean {

    }

    public static class CumulativeLoginBean extends ParentBean {

    }

    public static class SvipBean extends ParentBean {

    }

    public static class ReachargeMorethan30Bean extends ParentBean {

    }
}
