/*
 * Per-game record that mixes read-only catalog data (ids, name, package, icon, discount, tags,
 * tips, privileges) with values callers can change through setters, such as state, progress, speed
 * and the page name, area and position. The nested TagsBean pairs a display string with a color.
 * Fields without setters keep whatever is filled in from outside the class, or Java defaults: null
 * for strings and lists, 0 for ints, false for match.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class GameBean {
    private String game_id;
    private String app_id;
    private String game_name;
    private String game_pkg;
    private String icon;
    private String category;
    private String game_intro;
    private String game_desc;
    private String download_url;
    private String size;
    private int versioncode;
    private int login_sta;
    private int webgame;
    /**
     * discount is kept as a String while discount_info is an int; no conversion between them
     * happens in this class.
     */
    private String discount;
    private int discount_info;
    private String bt_ratio;
    private int welfare_count;
    /**
     * tags, tips and privileges have getters but no setters, and each getter returns the stored
     * list itself, so adding to or removing from a returned list changes this bean; an unset list
     * is null, not empty.
     */
    private List<TagsBean> tags;
    private List<GameTipBean> tips;
    private List<GamePrivilegeBean> privileges;
    /**
     * state, progress and speed each have a getter and a setter and start at 0 on a new instance;
     * nothing here ties them together or checks ranges, so progress can be set to 150 or -1
     * unchecked.
     */
    private int state;
    private int progress;
    private int speed;
    private boolean match;
    /**
     * pageName, pageAreaName and pagePosition are plain read-write slots with no validation;
     * pagePosition defaults to 0, which looks the same as an explicitly set first position.
     */
    private String pageName;
    private String pageAreaName;
    private int pagePosition;

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getGame_intro() {
        return game_intro;
    }

    public void setGame_intro(String game_intro) {
        this.game_intro = game_intro;
    }

    public void setGame_desc(String game_desc) {
        this.game_desc = game_desc;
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

    public int getVersioncode() {
        return versioncode;
    }

    public void setVersioncode(int versioncode) {
        this.versioncode = versioncode;
    }

    public int getLogin_sta() {
        return login_sta;
    }

    public void setLogin_sta(int login_sta) {
        this.login_sta = login_sta;
    }

    public int getWebgame() {
        return webgame;
    }

    public String getDiscount() {
        return discount;
    }

    public int getDiscount_info() {
        return discount_info;
    }

    public String getBt_ratio() {
        return bt_ratio;
    }

    public int getWelfare_count() {
        return welfare_count;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public List<GameTipBean> getTips() {
        return tips;
    }

    public List<GamePrivilegeBean> getPrivileges() {
        return privileges;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setMatch(boolean match) {
        this.match = match;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageAreaName() {
        return pageAreaName;
    }

    public void setPageAreaName(String pageAreaName) {
        this.pageAreaName = pageAreaName;
    }

    public int getPagePosition() {
        return pagePosition;
    }

    public void setPagePosition(int pagePosition) {
        this.pagePosition = pagePosition;
    }

    /**
     * Read-only pair of a str text and a color string, both null when unset.
     */
    public static class TagsBean {
        private String str;
        private String color;

        public String getStr() {
            return str;
        }

        public String getColor() {
            return color;
        }
    }
}
