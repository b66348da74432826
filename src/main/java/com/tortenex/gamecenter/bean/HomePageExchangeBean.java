/*
 * Represents one home-page section holding a list of ExchangeBean entries. It extends
 * HomePageListBean and overrides getItemType to return ITEM_TYPE_JPDH (6), which separates it from
 * other sections that share that base type. The list is stored and returned by reference.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class HomePageExchangeBean extends HomePageListBean {

    private List<ExchangeBean> list;

    public List<ExchangeBean> getList() {
        return list;
    }

    public void setList(List<ExchangeBean> list) {
        this.list = list;
    }

    @Override
    public int getItemType() {
        return HomePageListBean.ITEM_TYPE_JPDH;
    }

    public static class ExchangeBean {

        /**
         * An int that reads 0 when never set; what each value means is decided by the code that
         * reads it.
         */
        private int type;
        private String exchange_id;
        private String exchange_icon;
        private String exchange_title;
        /**
         * exchange_stock, k_fans and k_spot are Strings, so arithmetic or comparisons on them need
         * parsing first, e.g. "20" to 20.
         */
        private String exchange_stock;
        private String k_fans;
        private String k_spot;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getExchange_id() {
            return exchange_id;
        }

        public void setExchange_id(String exchange_id) {
            this.exchange_id = exchange_id;
        }

        public String getExchange_icon() {
            return exchange_icon;
        }

        public void setExchange_icon(String exchange_icon) {
            this.exchange_icon = exchange_icon;
        }

        public String getExchange_title() {
            return exchange_title;
        }

        public void setExchange_title(String exchange_title) {
            this.exchange_title = exchange_title;
        }

        public String getExchange_stock() {
            return exchange_stock;
        }

        public void setExchange_stock(String exchange_stock) {
            this.exchange_stock = exchange_stock;
        }

        public String getK_fans() {
            return k_fans;
        }

        public void setK_fans(String k_fans) {
            this.k_fans = k_fans;
        }

        public String getK_spot() {
            return k_spot;
        }

        public void setK_spot(String k_spot) {
            this.k_spot = k_spot;
        }
    }
}
