/*
 * Holds a vip_info string and a list of VipOneListBean entries, each with id, name, image, two use
 * counts, a deadline text and an int status.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class LevelRightsDiscountBean {
    private String vip_info;
    private List<VipOneListBean> vip_one_list;

    public String getVip_info() {
        return vip_info;
    }

    public List<VipOneListBean> getVip_one_list() {
        return vip_one_list;
    }

    public static class VipOneListBean {
        private String id;
        private String name;
        private String image_url;
        /**
         * Both use counts are Strings, so comparing or subtracting them needs parsing first.
         */
        private String have_use_num;
        private String can_use_num;
        private String dead_time_text;
        private int status;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getHave_use_num() {
            return have_use_num;
        }

        public String getCan_use_num() {
            return can_use_num;
        }

        public String getDead_time_text() {
            return dead_time_text;
        }

        public int getStatus() {
            return status;
        }

        /**
         * status is the only field with a setter, so a caller can change an entry's state in place
         * on the object held in the list returned by getVip_one_list, without refetching.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
