/*
 * Holds one game's record as mutable properties, each reached through a getter/setter pair with no
 * checks, conversion or derived values, plus lists of GamePrivilegeBean and GameTipBean items.
 * Accessor names repeat the snake_case field names, such as getGame_id for game_id, so a field and
 * its accessors must be renamed together to keep one property name. Each setter stores its
 * argument alone and each getter returns what was last stored, so no field ever changes another.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class SubscribeBean {

    private String category;
    /**
     * A primitive int, so it reads 0 until setState is called, and callers cannot tell a stored 0
     * from a value that was never set.
     */
    private int state;
    private String game_intro;
    private String info;
    /**
     * Kept as an int while discount below is a String; the two are stored and read independently,
     * and neither setter touches the other.
     */
    private int discount_info;
    private String app_id;
    private String game_pkg;
    private String discount;
    private String big_area;
    /**
     * Held as text rather than a number, so arithmetic on it needs parsing first, and a value that
     * was never set comes back as null rather than 0.
     */
    private String order_user_num;
    private String bt_ratio;
    private String icon;
    private String login_sta;
    private String online_time;
    private String reservation;
    private String game_name;
    private String size;
    private String game_id;
    private String webgame;
    /**
     * Also an int that defaults to 0; setHas_reserved stores whatever int it gets and does not
     * limit it to 0 or 1.
     */
    private int has_reserved;
    /**
     * Both list fields stay null until their setters run, so code that iterates getPrivileges or
     * getTips on a fresh bean must handle null.
     */
    private List<GamePrivilegeBean> privileges;
    private List<GameTipBean> tips;

    private String download_url;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getGame_pkg() {
        return game_pkg;
    }

    public void setGame_pkg(String game_pkg) {
        this.game_pkg = game_pkg;
    }

    public String getWebgame() {
        return webgame;
    }

    public void setWebgame(String webgame) {
        this.webgame = webgame;
    }

    public String getGame_intro() {
        return game_intro;
    }

    public void setGame_intro(String game_intro) {
        this.game_intro = game_intro;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getDiscount_info() {
        return discount_info;
    }

    public void setDiscount_info(int discount_info) {
        this.discount_info = discount_info;
    }

    public String getBig_area() {
        return big_area;
    }

    public void setBig_area(String big_area) {
        this.big_area = big_area;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getLogin_sta() {
        return login_sta;
    }

    public void setLogin_sta(String login_sta) {
        this.login_sta = login_sta;
    }

    public String getBt_ratio() {
        return bt_ratio;
    }

    public void setBt_ratio(String bt_ratio) {
        this.bt_ratio = bt_ratio;
    }

    public String getReservation() {
        return reservation;
    }

    public void setReservation(String reservation) {
        this.reservation = reservation;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getOnline_time() {
        return online_time;
    }

    public void setOnline_time(String online_time) {
        this.online_time = online_time;
    }

    public int getHas_reserved() {
        return has_reserved;
    }

    public void setHas_reserved(int has_reserved) {
        this.has_reserved = has_reserved;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getOrder_user_num() {
        return order_user_num;
    }

    public void setOrder_user_num(String order_user_num) {
        this.order_user_num = order_user_num;
    }

    public List<GameTipBean> getTips() {
        return tips;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes made through that
     * list, or through the list getTips returns, change what this bean holds.
     */
    public void setTips(List<GameTipBean> tips) {
        this.tips = tips;
    }

    public List<GamePrivilegeBean> getPrivileges() {
        return privileges;
    }

    public void setPrivileges(List<GamePrivilegeBean> privileges) {
        this.privileges = privileges;
    }

    public static class PrivilegesBean {
    }
}
