/*
 * Groups six lists that the welfare page draws from: banners, tasks, exchange items, grab items,
 * volume entries and discount entries, each with its own nested bean type. None of these classes
 * has a constructor or setter, so every field stays at its default until it is filled from
 * outside. Lists and strings then read null and ints read 0, and callers should treat any of the
 * lists as possibly null.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class WelfareBean {
    private List<BannerBean> banner;
    private List<TaskBean> task;
    private List<ExchangeBean> exchange;
    private List<GrabBean> grab;
    private List<VolumeBean> volume;
    private List<DiscountBean> discount;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<TaskBean> getTask() {
        return task;
    }

    public List<ExchangeBean> getExchange() {
        return exchange;
    }

    public List<GrabBean> getGrab() {
        return grab;
    }

    public List<VolumeBean> getVolume() {
        return volume;
    }

    public List<DiscountBean> getDiscount() {
        return discount;
    }

    /**
     * One banner: a title, a cover image string and a url, all plain strings.
     */
    public static class BannerBean {
        private String title;
        private String cover_img;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * One task entry; its id and reward are kept as strings, so callers parse them if they need
     * numbers.
     */
    public static class TaskBean {
        private String task_id;
        private String task_name;
        private String task_reward;

        public String getTask_id() {
            return task_id;
        }

        public String getTask_name() {
            return task_name;
        }

        public String getTask_reward() {
            return task_reward;
        }
    }

    /**
     * One exchange item; type is an int that reads 0 when absent, while stock and the k_fans and
     * k_spot values stay as strings.
     */
    public static class ExchangeBean {
        private String exchange_id;
        private int type;
        private String exchange_title;
        private String exchange_icon;
        private String exchange_stock;
        private String k_fans;
        private String k_spot;

        public String getExchange_id() {
            return exchange_id;
        }

        public int getType() {
            return type;
        }

        public String getExchange_title() {
            return exchange_title;
        }

        public String getExchange_icon() {
            return exchange_icon;
        }

        public String getExchange_stock() {
            return exchange_stock;
        }

        public String getK_fans() {
            return k_fans;
        }

        public String getK_spot() {
            return k_spot;
        }
    }

    /**
     * One grab item described by id, name, info text and icon, all strings.
     */
    public static class GrabBean {
        private String grab_id;
        private String grab_name;
        private String grab_info;
        private String grab_icon;

        public String getGrab_id() {
            return grab_id;
        }

        public String getGrab_name() {
            return grab_name;
        }

        public String getGrab_info() {
            return grab_info;
        }

        public String getGrab_icon() {
            return grab_icon;
        }
    }

    /**
     * One entry tied to a game by app id, gameid and game_pkg; price is text, while surplus is an
     * int that reads 0 when absent. The names gameid and gamename have no underscore, unlike
     * app_id and game_pkg.
     */
    public static class VolumeBean {
        private String app_id;
        private String gameid;
        private String gamename;
        private String game_pkg;
        private String icon;
        private String price;
        private int surplus;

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

        public String getPrice() {
            return price;
        }

        public int getSurplus() {
            return surplus;
        }
    }

    /**
     * One discount entry: app id, name, icon and two discount values, first_discount and
     * xu_discount, both kept as strings.
     */
    public static class DiscountBean {
        private String app_id;
        private String gamename;
        private String icon;
        private String first_discount;
        private String xu_discount;

        public String getApp_id() {
            return app_id;
        }

        public String getGamename() {
            return gamename;
        }

        public String getIcon() {
            return icon;
        }

        public String getFirst_discount() {
            return first_discount;
        }

        public String getXu_discount() {
            return xu_discount;
        }
    }
}
