package com.tortenex.gamecenter.bean;

import java.util.List;

/**
 * Read-only holder of a list of per-game entries, each with ids, name, package, icon, a surplus
 * count and a list of price text items. Nothing here assigns any field, so a list left unset reads
 * as null rather than empty.
 */
public class FirstChargeCouponBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String app_id;
        private String gameid;
        private String gamename;
        private String game_pkg;
        private String icon;
        /**
         * surplus is an int, so a missing value reads as 0, which callers cannot tell apart from
         * an explicit zero.
         */
        private int surplus;
        private List<PriceBean> price;

        public String getApp_id() {
            return app_id;
        }

        public String getGameid() {
            return gameid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getGame_pkg() {
            return game_pkg;
        }

        public String getIcon() {
            return icon;
        }

        public int getSurplus() {
            return surplus;
        }

        public List<PriceBean> getPrice() {
            return price;
        }

        /**
         * Wraps one txt string per price entry, null when unset.
         */
        public static class PriceBean {
            private String txt;

            public String getTxt() {
                return txt;
            }
        }
    }
}
