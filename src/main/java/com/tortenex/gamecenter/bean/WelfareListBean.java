/*
 * Groups two lists, welfare and activity, each made of static nested beans that are filled through
 * plain setters and read back through getters. A WelfareBean carries a welfare_type int next to
 * four sub-objects, PrivilegeBean, GiftBean, TaskBean and SubscribeRewardBean, and nothing here
 * checks which of them are set or whether they match welfare_type. SubscribeRewardBean in turn
 * holds a list of GrabBean items, so the nesting runs from WelfareListBean to WelfareBean to
 * SubscribeRewardBean to GrabBean. Values pass through unchanged, because no accessor validates,
 * copies or converts anything.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class WelfareListBean {


    /**
     * Both lists start null and change only when a setter stores a new reference; the bean keeps
     * the caller's list, not a copy.
     */
    private List<WelfareBean> welfare;
    private List<ActivityBean> activity;

    public List<WelfareBean> getWelfare() {
        return welfare;
    }

    public void setWelfare(List<WelfareBean> welfare) {
        this.welfare = welfare;
    }

    public List<ActivityBean> getActivity() {
        return activity;
    }

    public void setActivity(List<ActivityBean> activity) {
        this.activity = activity;
    }

    /**
     * Any mix of the four sub-objects may be set, and each one left unset reads back as null, so
     * code that picks one by welfare_type still needs a null check.
     */
    public static class WelfareBean {

        private PrivilegeBean privilege;
        private GiftBean gift;
        private TaskBean task;
        private SubscribeRewardBean subscribe_reward;

        /**
         * Defaults to 0 when never set; the setter accepts any int.
         */
        private int welfare_type;

        public int getWelfare_type() {
            return welfare_type;
        }

        public void setWelfare_type(int welfare_type) {
            this.welfare_type = welfare_type;
        }

        public PrivilegeBean getPrivilege() {
            return privilege;
        }

        public void setPrivilege(PrivilegeBean privilege) {
            this.privilege = privilege;
        }

        /**
         * Returns the gift field that setGift stores. No getter named getGift exists in this
         * class, so a gift is read through getGrab.
         */
        public GiftBean getGrab() {
            return gift;
        }

        public void setGift(GiftBean gift) {
            this.gift = gift;
        }

        public TaskBean getTask() {
            return task;
        }

        public void setTask(TaskBean task) {
            this.task = task;
        }

        public SubscribeRewardBean getSubscribe_reward() {
            return subscribe_reward;
        }

        public void setSubscribe_reward(SubscribeRewardBean subscribe_reward) {
            this.subscribe_reward = subscribe_reward;
        }

        /**
         * coupon_list is a single String while grab is a List, so this class keeps the coupon data
         * as one opaque value and splits nothing into items.
         */
        public static class SubscribeRewardBean {

            private String type;
            private String coupon_price;
            private String coupon_list;
            private List<GrabBean> grab;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getCoupon_price() {
                return coupon_price;
            }

            public void setCoupon_price(String coupon_price) {
                this.coupon_price = coupon_price;
            }

            public String getCoupon_list() {
                return coupon_list;
            }

            public void setCoupon_list(String coupon_list) {
                this.coupon_list = coupon_list;
            }

            /**
             * Returns the stored GrabBean list, or null if setGrab was never called. This getGrab
             * returns a list, unlike WelfareBean.getGrab, which returns a GiftBean.
             */
            public List<GrabBean> getGrab() {
                return grab;
            }

            public void setGrab(List<GrabBean> grab) {
                this.grab = grab;
            }

            /**
             * Holds just two text fields. Being static, it can be created as new
             * WelfareListBean.WelfareBean.SubscribeRewardBean.GrabBean() without any outer
             * instance.
             */
            public static class GrabBean {
                private String desc;
                private String icon;

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }
            }
        }

        public static class PrivilegeBean {

            private String privilege_title;
            private String privilege_explain;
            private String privilege_name;
            private String privilege_icon;
            private String privilege_path;
            /**
             * PrivilegeBean and TaskBean each hold their own task_id String; setting one does not
             * update the other.
             */
            private String task_id;

            public String getTask_id() {
                return task_id;
            }

            public void setTask_id(String task_id) {
                this.task_id = task_id;
            }

            public String getPrivilege_title() {
                return privilege_title;
            }

            public void setPrivilege_title(String privilege_title) {
                this.privilege_title = privilege_title;
            }

            public String getPrivilege_explain() {
                return privilege_explain;
            }

            public void setPrivilege_explain(String privilege_explain) {
                this.privilege_explain = privilege_explain;
            }

            public String getPrivilege_name() {
                return privilege_name;
            }

            public void setPrivilege_name(String privilege_name) {
                this.privilege_name = privilege_name;
            }

            public String getPrivilege_icon() {
                return privilege_icon;
            }

            public void setPrivilege_icon(String privilege_icon) {
                this.privilege_icon = privilege_icon;
            }

            public String getPrivilege_path() {
                return privilege_path;
            }

            public void setPrivilege_path(String privilege_path) {
                this.privilege_path = privilege_path;
            }
        }

        public static class GiftBean {

            /**
             * Counts such as grab_total and grab_remain are Strings that read null when unset,
             * while need_coin, need_level, grab_issued_times, can_get_grab and status are ints
             * that read 0.
             */
            private String grab_name;
            private String icon;
            private String grab_total;
            private String grab_id;
            private String grab_remain;
            private String guide_info;
            private int grab_vip;
            private String grab_info;
            private int grab_issued_times;
            private int need_coin;
            private int need_level;
            /**
             * grab_ketao and grab_log are primitive booleans, read through isGrab_ketao and
             * isGrab_log rather than get-prefixed methods, and both are false until set.
             */
            private boolean grab_ketao;
            private boolean grab_log;
            private String grab_code;
            private int can_get_grab;
            private int status;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public int getNeed_coin() {
                return need_coin;
            }

            public void setNeed_coin(int need_coin) {
                this.need_coin = need_coin;
            }

            public int getNeed_level() {
                return need_level;
            }

            public void setNeed_level(int need_level) {
                this.need_level = need_level;
            }

            public String getGrab_id() {
                return grab_id;
            }

            public void setGrab_id(String grab_id) {
                this.grab_id = grab_id;
            }

            public String getGrab_name() {
                return grab_name;
            }

            public void setGrab_name(String grab_name) {
                this.grab_name = grab_name;
            }

            public String getGrab_total() {
                return grab_total;
            }

            public void setGrab_total(String grab_total) {
                this.grab_total = grab_total;
            }

            public String getGrab_remain() {
                return grab_remain;
            }

            public void setGrab_remain(String grab_remain) {
                this.grab_remain = grab_remain;
            }

            public boolean isGrab_ketao() {
                return grab_ketao;
            }

            public void setGrab_ketao(boolean grab_ketao) {
                this.grab_ketao = grab_ketao;
            }

            public int getGrab_issued_times() {
                return grab_issued_times;
            }

            public void setGrab_issued_times(int grab_issued_times) {
                this.grab_issued_times = grab_issued_times;
            }

            public String getGrab_info() {
                return grab_info;
            }

            public void setGrab_info(String grab_info) {
                this.grab_info = grab_info;
            }

            public boolean isGrab_log() {
                return grab_log;
            }

            public void setGrab_log(boolean grab_log) {
                this.grab_log = grab_log;
            }

            public int getGrab_vip() {
                return grab_vip;
            }

            public void setGrab_vip(int grab_vip) {
                this.grab_vip = grab_vip;
            }

            public String getGuide_info() {
                return guide_info;
            }

            public void setGuide_info(String guide_info) {
                this.guide_info = guide_info;
            }

            /**
             * Returns the stored int as is; the class does not derive it from need_coin,
             * need_level or status.
             */
            public int getCan_get_grab() {
                return can_get_grab;
            }

            public void setCan_get_grab(int can_get_grab) {
                this.can_get_grab = can_get_grab;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getGrab_code() {
                return grab_code;
            }

            public void setGrab_code(String grab_code) {
                this.grab_code = grab_code;
            }
        }

        /**
         * Filled and read on its own; a WelfareBean refers to one through its task field, and
         * nothing here checks that task_id is set.
         */
        public static class TaskBean {

            private String task_name;
            private String task_content;
            private String task_id;

            public String getTask_name() {
                return task_name;
            }

            public void setTask_name(String task_name) {
                this.task_name = task_name;
            }

            public String getTask_content() {
                return task_content;
            }

            public void setTask_content(String task_content) {
                this.task_content = task_content;
            }

            public String getTask_id() {
                return task_id;
            }

            public void setTask_id(String task_id) {
                this.task_id = task_id;
            }
        }
    }

    /**
     * Held in the outer activity list with no reference back to the welfare list, so the two lists
     * are filled and read separately.
     */
    public static class ActivityBean {

        private String id;
        private String active_img_url;
        private String active_title;
        private String active_time;
        private String active_url;
        /**
         * active_state and type are ints that read 0 until set, while every other field here is a
         * String that reads null until set.
         */
        private int active_state;
        private int type;
        private String note;
        private String author;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getActive_img_url() {
            return active_img_url;
        }

        public void setActive_img_url(String active_img_url) {
            this.active_img_url = active_img_url;
        }

        public String getActive_title() {
            return active_title;
        }

        public void setActive_title(String active_title) {
            this.active_title = active_title;
        }

        public String getActive_time() {
            return active_time;
        }

        public void setActive_time(String active_time) {
            this.active_time = active_time;
        }

        public String getActive_url() {
            return active_url;
        }

        public void setActive_url(String active_url) {
            this.active_url = active_url;
        }

        /**
         * Returns the stored int with no check against active_time; the two fields are
         * independent.
         */
        public int getActive_state() {
            return active_state;
        }

        public void setActive_state(int active_state) {
            this.active_state = active_state;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }
    }
}
