/*
 * Holds a list of trade listings, each a ListBean whose fields have no constructor or setter and
 * so keep whatever values they were filled with. Each listing ties a sale id to a game (app id,
 * game id, name, package, icon) and carries the money as text and the share ratio as a number.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class TradingBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String sale_id;
        private String app_id;
        private String game_id;
        private String game_name;
        private String pkg;
        private String icon;
        private String real_money;
        /**
         * Unlike the string fields, this is a float, so an unset ratio reads 0 rather than null.
         */
        private float share_ratio;
        private String is_share;

        public String getSale_id() {
            return sale_id;
        }

        public String getApp_id() {
            return app_id;
        }

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getPkg() {
            return pkg;
        }

        public String getIcon() {
            return icon;
        }

        public String getReal_money() {
            return real_money;
        }

        public float getShare_ratio() {
            return share_ratio;
        }

        public String getIs_share() {
            return is_share;
        }
    }
}
