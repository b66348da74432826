/*
 * Wraps a list of ListBean entries, each holding one sale's text fields plus a float share_radio
 * and a long start_time behind plain getters and setters. The outer class only stores and returns
 * the list reference it is given, so the list is null until setList runs and any change made
 * through that reference shows up here too.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class TradingProxyListBean {


    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String sale_id;
        private String game_name;
        /**
         * Kept as text, so this class never rounds or reformats a price; code that needs
         * arithmetic must parse it first.
         */
        private String sale_price;
        private String icon;
        private String app_id;
        private String pkg;
        private String game_id;
        /**
         * A float, so decimals are stored as binary approximations: 0.1f read back as a double
         * gives about 0.10000000149. An unset value reads 0.0.
         */
        private float share_radio;
        /**
         * Defaults to 0 until setStart_time runs; no unit or conversion is applied here.
         */
        private long start_time;
        private String share_url;

        public String getSale_id() {
            return sale_id;
        }

        public void setSale_id(String sale_id) {
            this.sale_id = sale_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getSale_price() {
            return sale_price;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getApp_id() {
            return app_id;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public String getPkg() {
            return pkg;
        }

        public void setPkg(String pkg) {
            this.pkg = pkg;
        }

        public String getGame_id() {
            return game_id;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public float getShare_radio() {
            return share_radio;
        }

        public void setShare_radio(float share_radio) {
            this.share_radio = share_radio;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }
    }
}
