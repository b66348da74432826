/*
 * Holds nested task data. The outer class has int counters, sign-in and exclusive texts with their
 * show flags, total and completed counts, a list of ActiveLitBean and a list of EverydayTaskBean.
 * Each task may carry a ShareInfoBean with title, icon, content and url. Every class only stores
 * values through getter and setter pairs with no checks. Ints read 0, booleans false and
 * references null until set, and lists are kept by reference.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class DailyTasksBean {

    private int active;
    private int active_upgrade;
    private int task_additional_reward;
    /**
     * Both lists use the nested types defined below and are null until set. Since they are held by
     * reference, changes to a list obtained from a getter show through this object.
     */
    private List<ActiveLitBean> active_lit;
    private List<EverydayTaskBean> everyday_task;
    /**
     * These texts pair with signin_show and exclusive_show below, but each is set independently. A
     * show flag can be true while its text is still null, so check the text before displaying it.
     */
    private String sign_in_txt;
    private String exclusive_txt;
    private int k_fans;
    /**
     * These are plain ints, and nothing relates one to the other. For example, complete_sum can be
     * set to 5 while total_sum stays 0 or holds 3.
     */
    private int total_sum;
    private int complete_sum;
    private boolean signin_show;
    private boolean exclusive_show;

    public boolean isExclusive_show() {
        return exclusive_show;
    }

    public void setExclusive_show(boolean exclusive_show) {
        this.exclusive_show = exclusive_show;
    }

    public boolean isSignin_show() {
        return signin_show;
    }

    public void setSignin_show(boolean signin_show) {
        this.signin_show = signin_show;
    }

    public int getTotal_sum() {
        return total_sum;
    }

    public void setTotal_sum(int total_sum) {
        this.total_sum = total_sum;
    }

    public int getComplete_sum() {
        return complete_sum;
    }

    public void setComplete_sum(int complete_sum) {
        this.complete_sum = complete_sum;
    }

    public int getK_fans() {
        return k_fans;
    }

    public void setK_fans(int k_fans) {
        this.k_fans = k_fans;
    }

    public List<EverydayTaskBean> getEveryday_task() {
        return everyday_task;
    }

    public void setEveryday_task(List<EverydayTaskBean> everyday_task) {
        this.everyday_task = everyday_task;
    }

    public String getSign_in_txt() {
        return sign_in_txt;
    }

    public void setSign_in_txt(String sign_in_txt) {
        this.sign_in_txt = sign_in_txt;
    }

    public String getExclusive_txt() {
        return exclusive_txt;
    }

    public void setExclusive_txt(String exclusive_txt) {
        this.exclusive_txt = exclusive_txt;
    }

    public int getTask_additional_reward() {
        return task_additional_reward;
    }

    public void setTask_additional_reward(int task_additional_reward) {
        this.task_additional_reward = task_additional_reward;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public List<ActiveLitBean> getActive_lit() {
        return active_lit;
    }

    public void setActive_lit(List<ActiveLitBean> active_lit) {
        this.active_lit = active_lit;
    }

    public int getActive_upgrade() {
        return active_upgrade;
    }

    public void setActive_upgrade(int active_upgrade) {
        this.active_upgrade = active_upgrade;
    }

    /**
     * One entry of active_lit: an int active value, an int is_receive, and name and img Strings.
     */
    public static class ActiveLitBean {

        private int active;
        private int is_receive;
        private String name;
        private String img;

        public int getActive() {
            return active;
        }

        public void setActive(int active) {
            this.active = active;
        }

        /**
         * Named like a boolean getter but returns the int is_receive as it is. Callers must
         * compare it with a number rather than test it directly.
         */
        public int isIs_receive() {
            return is_receive;
        }

        public void setIs_receive(int is_receive) {
            this.is_receive = is_receive;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * One task. Most values are Strings, but task_state and task_user_id are ints, is_limit_time
     * and is_replacement are flags, and share_info holds optional nested data.
     */
    public static class EverydayTaskBean {

        private String task_id;
        private String task_name;
        /**
         * task_type and task_reward are text while task_state is an int, so compare the type as a
         * String and the state as a number.
         */
        private String task_type;
        private String task_reward;
        private int task_state;
        private int task_user_id;
        private boolean is_limit_time;
        private boolean is_replacement;
        private String gameid;
        private String apk_package;
        /**
         * Null unless set, so callers must check it before reading title or url from it.
         */
        private ShareInfoBean share_info;
        private String task_state_txt;
        //额外金币
        private int task_additional_reward;
        /**
         * task_active is a String here, whereas the outer class keeps active as an int.
         */
        private String task_active;

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public String getTask_name() {
            return task_name;
        }

        public void setTask_name(String task_name) {
            this.task_name = task_name;
        }

        public String getTask_type() {
            return task_type;
        }

        public void setTask_type(String task_type) {
            this.task_type = task_type;
        }

        public String getTask_reward() {
            return task_reward;
        }

        public void setTask_reward(String task_reward) {
            this.task_reward = task_reward;
        }

        public int getTask_state() {
            return task_state;
        }

        public void setTask_state(int task_state) {
            this.task_state = task_state;
        }

        public int getTask_user_id() {
            return task_user_id;
        }

        public void setTask_user_id(int task_user_id) {
            this.task_user_id = task_user_id;
        }

        public boolean isIs_limit_time() {
            return is_limit_time;
        }

        public void setIs_limit_time(boolean is_limit_time) {
            this.is_limit_time = is_limit_time;
        }

        public ShareInfoBean getShare_info() {
            return share_info;
        }

        public void setShare_info(ShareInfoBean share_info) {
            this.share_info = share_info;
        }


        public String getTask_state_txt() {
            return task_state_txt;
        }

        public void setTask_state_txt(String task_state_txt) {
            this.task_state_txt = task_state_txt;
        }

        public boolean isIs_replacement() {
            return is_replacement;
        }

        public void setIs_replacement(boolean is_replacement) {
            this.is_replacement = is_replacement;
        }

        public String getGameid() {
            return gameid;
        }

        public void setGameid(String gameid) {
            this.gameid = gameid;
        }

        public String getApk_package() {
            return apk_package;
        }

        public void setApk_package(String apk_package) {
            this.apk_package = apk_package;
        }

        /**
         * This per-task value is separate from the outer class's task_additional_reward, and
         * neither is computed from the other.
         */
        public int getTask_additional_reward() {
            return task_additional_reward;
        }

        public void setTask_additional_reward(int task_additional_reward) {
            this.task_additional_reward = task_additional_reward;
        }

        public String getTask_active() {
            return task_active;
        }

        public void setTask_active(String task_active) {
            this.task_active = task_active;
        }

        /**
         * Four Strings, all null until set. Outside code names this class
         * DailyTasksBean.EverydayTaskBean.ShareInfoBean.
         */
        public static class ShareInfoBean {

            private String title;
            private String icon;
            private String content;
            private String url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
