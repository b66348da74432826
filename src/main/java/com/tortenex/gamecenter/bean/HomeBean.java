/*
 * Read-only payload for a home screen: a search hint, an lbt list, a notice, a new_games list, six
 * GameBean lists (download and recharge rankings, discount, bt, welfare and h5 games) and three
 * image strings. Each list getter returns the stored reference, so an unset list is null rather
 * than empty and needs checking before iteration.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class HomeBean {
    private String search_hint;
    private List<LbtBean> lbt;
    private NoticeBean notice;
    /**
     * new_games holds HomeBean.NewGameBean, which adds nothing to Home2Bean.NewGameBean, so each
     * element exposes exactly the inherited getters.
     */
    private List<NewGameBean> new_games;
    private List<GameBean> ranking_download_games;
    private List<GameBean> ranking_recharge_games;
    private List<GameBean> discount_games;
    private List<GameBean> bt_games;
    private List<GameBean> welfare_games;
    private List<GameBean> h5_games;
    /**
     * discount_img, bt_img and h5_img are separate strings from the discount_games, bt_games and
     * h5_games lists; this class does not link an image to its list.
     */
    private String discount_img;
    private String bt_img;
    private String h5_img;

    public String getSearch_hint() {
        return search_hint;
    }

    public List<LbtBean> getLbt() {
        return lbt;
    }

    public NoticeBean getNotice() {
        return notice;
    }

    public List<NewGameBean> getNew_games() {
        return new_games;
    }

    public List<GameBean> getRanking_download_games() {
        return ranking_download_games;
    }

    public List<GameBean> getRanking_recharge_games() {
        return ranking_recharge_games;
    }

    public List<GameBean> getDiscount_games() {
        return discount_games;
    }

    public List<GameBean> getBt_games() {
        return bt_games;
    }

    public List<GameBean> getWelfare_games() {
        return welfare_games;
    }

    public List<GameBean> getH5_games() {
        return h5_games;
    }

    public String getDiscount_img() {
        return discount_img;
    }

    public String getBt_img() {
        return bt_img;
    }

    public String getH5_img() {
        return h5_img;
    }

    /**
     * Entry in the lbt list with title, img and src strings and share settings; is_share_enable is
     * read through isIs_share_enable() and defaults to false.
     */
    public static class LbtBean {
        private String title;
        private String img;
        private String src;
        private boolean is_share_enable;
        private String share_icon;
        private String share_title;
        private String share_message;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getSrc() {
            return src;
        }

        public boolean isIs_share_enable() {
            return is_share_enable;
        }

        public String getShare_icon() {
            return share_icon;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_message() {
            return share_message;
        }
    }

    public static class NoticeBean {
        private String notice_desc;
        private String notice_url;

        public String getNotice_desc() {
            return notice_desc;
        }

        public String getNotice_url() {
            return notice_url;
        }
    }

    /**
     * Declares nothing, so it carries exactly Home2Bean.NewGameBean's fields and getters, and each
     * instance is also a Home2Bean.NewGameBean.
     */
    public static class NewGameBean extends Home2Bean.NewGameBean {
    }

    /**
     * Compact game entry with id, name, intro, icon, discount and bt_ratio strings and a
     * GamePrivilegeBean list.
     */
    public static class NoDiscountGamesBean {
        private String game_id;
        private String game_name;
        private String game_intro;
        private String icon;
        private String discount;
        private String bt_ratio;
        private List<GamePrivilegeBean> privileges;

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGame_intro() {
            return game_intro;
        }

        public String getIcon() {
            return icon;
        }

        public String getDiscount() {
            return discount;
        }

        public String getBt_ratio() {
            return bt_ratio;
        }

        public List<GamePrivilegeBean> getPrivileges() {
            return privileges;
        }
    }
}
