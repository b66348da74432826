/*
 * Read-only payload for a game's home view: one GameInfoBean with catalog, download, coupon and
 * share fields, plus a list of Services entries, each naming a service, its time and an is_new
 * flag. Nothing in the file assigns any field, so every value comes from outside the class and
 * otherwise stays null, 0 or false. Getters return stored references directly, so a caller editing
 * the services list edits this object.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class GameHomeBean {
    private GameInfoBean game_info;
    private List<Services> services;

    public GameInfoBean getGame_info() {
        return game_info;
    }

    public List<Services> getServices() {
        return services;
    }

    public static class GameInfoBean {
        /**
         * appid and app_id are two separate fields with separate getters; nothing here copies one
         * into the other, so either can be null while the other is set.
         */
        private String appid;
        private String app_id;
        private String game_name;
        private String game_pkg;
        private String icon;
        private String category;
        private String vendor;
        private String desc;
        private String instructions;
        private String size;
        private String download_url;
        /**
         * download_count is a String, not a number, so sorting or summing needs parsing; compared
         * as text, "1000" sorts before "999".
         */
        private String download_count;
        private String xuan_img;
        private int login_sta;
        private int big_area;
        private String recovery_percent;
        private int state;
        /**
         * coupon_price is text while coupon_remained is an int; a missing coupon_remained reads as
         * 0, the same as an explicit zero.
         */
        private String coupon_price;
        private int coupon_remained;
        private String coupon_url;
        private String reservation;
        private String gamefuwustyle;
        /**
         * These four share_ fields match the names in H5ShareBean but are held separately; no type
         * relation links the two classes.
         */
        private String share_title;
        private String share_content;
        private String share_img;
        private String share_url;

        public String getAppid() {
            return appid;
        }

        public String getApp_id() {
            return app_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGame_pkg() {
            return game_pkg;
        }

        public String getIcon() {
            return icon;
        }

        public String getCategory() {
            return category;
        }

        public String getVendor() {
            return vendor;
        }

        public String getDesc() {
            return desc;
        }

        public String getInstructions() {
            return instructions;
        }

        public String getSize() {
            return size;
        }

        public String getDownload_url() {
            return download_url;
        }

        public String getDownload_count() {
            return download_count;
        }

        public String getXuan_img() {
            return xuan_img;
        }

        public int getLogin_sta() {
            return login_sta;
        }

        public int getBig_area() {
            return big_area;
        }

        public String getRecovery_percent() {
            return recovery_percent;
        }

        public int getState() {
            return state;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public int getCoupon_remained() {
            return coupon_remained;
        }

        public String getCoupon_url() {
            return coupon_url;
        }

        public String getReservation() {
            return reservation;
        }

        public String getGamefuwustyle() {
            return gamefuwustyle;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_content() {
            return share_content;
        }

        public String getShare_img() {
            return share_img;
        }

        public String getShare_url() {
            return share_url;
        }
    }

    public static class Services {
        private String service_name;
        private String time;
        private boolean is_new;

        public String getService_name() {
            return service_name;
        }

        public String getTime() {
            return time;
        }

        /**
         * The accessor for is_new is the method is_new() itself, not an isIs_new() form like
         * GiftListBean's.
         */
        public boolean is_new() {
            return is_new;
        }
    }
}
