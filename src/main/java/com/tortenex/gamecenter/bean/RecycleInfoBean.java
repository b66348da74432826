/*
 * Stores eleven display values as Strings with plain getters and setters, and no method computes
 * anything from them. For example, coin_back is not derived from realpay and coin_ratio; it is
 * only whatever was set. Callers that need numbers must parse these Strings and handle null.
 */
package com.tortenex.gamecenter.bean;

public class RecycleInfoBean {

    private String gamename;
    private String realpay;
    private String ratio;
    /**
     * The coin and rmb groups are parallel triples of info, ratio and back value, kept
     * independently, so setting one group leaves the other untouched.
     */
    private String coin_info;
    private String coin_ratio;
    private String coin_back;
    private String rmb_info;
    private String rmb_ratio;
    private String rmb_back;

    /**
     * These two sit apart from the triples and are likewise plain Strings with no link to the
     * other fields.
     */
    private String return_coin;
    private String recycle_info;

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getRealpay() {
        return realpay;
    }

    public void setRealpay(String realpay) {
        this.realpay = realpay;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getCoin_info() {
        return coin_info;
    }

    public void setCoin_info(String coin_info) {
        this.coin_info = coin_info;
    }

    public String getCoin_ratio() {
        return coin_ratio;
    }

    public void setCoin_ratio(String coin_ratio) {
        this.coin_ratio = coin_ratio;
    }

    public String getCoin_back() {
        return coin_back;
    }

    public void setCoin_back(String coin_back) {
        this.coin_back = coin_back;
    }

    public String getRmb_info() {
        return rmb_info;
    }

    public void setRmb_info(String rmb_info) {
        this.rmb_info = rmb_info;
    }

    public String getRmb_ratio() {
        return rmb_ratio;
    }

    public void setRmb_ratio(String rmb_ratio) {
        this.rmb_ratio = rmb_ratio;
    }

    public String getRmb_back() {
        return rmb_back;
    }

    public void setRmb_back(String rmb_back) {
        this.rmb_back = rmb_back;
    }

    public String getReturn_coin() {
        return return_coin;
    }

    public void setReturn_coin(String return_coin) {
        this.return_coin = return_coin;
    }

    public String getRecycle_info() {
        return recycle_info;
    }

    public void setRecycle_info(String recycle_info) {
        this.recycle_info = recycle_info;
    }
}
