/*
 * Read-only aggregate for one game's detail data: a BasicsBean, lists of NoticesBean, GameResBean,
 * ActiveBean, GameBenefitsBean, OtherRecommendBean and CommentBean entries, a notes string, and
 * two int totals. activity_sum and comment_sum are stored apart from the activity and comments
 * lists, so nothing here keeps each total equal to its list's size.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class GameDetailBean {
    private BasicsBean basics;
    private List<NoticesBean> notices;
    private List<GameResBean> game_res;
    private String notes;
    private List<ActiveBean> activity;
    /**
     * Left unset it reads as 0 even when activity holds entries, e.g. a list of 3 with
     * activity_sum 0.
     */
    private int activity_sum;
    private List<GameBenefitsBean> welfare;
    private List<OtherRecommendBean> recommend;
    private List<CommentBean> comments;
    private int comment_sum;

    public BasicsBean getBasics() {
        return basics;
    }

    public List<NoticesBean> getNotices() {
        return notices;
    }

    public List<GameResBean> getGame_res() {
        return game_res;
    }

    public String getNotes() {
        return notes;
    }

    public List<ActiveBean> getActivity() {
        return activity;
    }

    public int getActivity_sum() {
        return activity_sum;
    }

    public List<GameBenefitsBean> getWelfare() {
        return welfare;
    }

    public List<OtherRecommendBean> getRecommend() {
        return recommend;
    }

    public List<CommentBean> getComments() {
        return comments;
    }

    public int getComment_sum() {
        return comment_sum;
    }

    /**
     * Three read-only strings, qq_group, qq_group_key and open_service, each null when absent.
     */
    public static class BasicsBean {
        private String qq_group;
        private String qq_group_key;
        private String open_service;

        public String getQq_group() {
            return qq_group;
        }

        public String getQq_group_key() {
            return qq_group_key;
        }

        public String getOpen_service() {
            return open_service;
        }
    }

    public static class NoticesBean {
        private String title;
        private String url;
        private int is_preview;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        /**
         * is_preview is an int, not a boolean; this class gives its values no meaning, and unset
         * it reads 0.
         */
        public int getIs_preview() {
            return is_preview;
        }
    }

    /**
     * Holds one image URL string and one video URL string; either may be null independently of the
     * other.
     */
    public static class GameResBean {
        private String res_img_url;
        private String res_video_url;

        public String getRes_img_url() {
            return res_img_url;
        }

        public String getRes_video_url() {
            return res_video_url;
        }
    }
}
