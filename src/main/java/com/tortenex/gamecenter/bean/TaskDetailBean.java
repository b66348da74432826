/*
 * Carries the detail of one task as text properties, a numeric next_time and a task_log list of
 * TaskInfoListBean entries, each exposed through a plain getter and setter. TaskInfoListBean is a
 * static nested class, so its entries are built and filled on their own and are linked in only
 * when setTask_log stores the list. Accessors keep the snake_case spelling of their fields,
 * including task_avtivity_time, so a field and its accessor pair must be renamed together. No
 * method validates or converts anything: amounts, counts and statuses arrive and leave as whatever
 * String was stored.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class TaskDetailBean {

    private String task_current_status;
    private String task_recharge_requirement;
    /**
     * Counts and amounts here are Strings, so a value like "3" must be parsed before any numeric
     * comparison; compared as text, "10" sorts before "9" because '1' is less than '9'.
     */
    private String task_remaining_number;
    private String task_current_msg;
    /**
     * Kept separate from replacement_recharge_amount; setting one never updates the other.
     */
    private String recharge_amount;
    private String jump_url;
    private String game_id;
    private String task_tip;
    private String task_receive_mode;
    private String task_replacement_mode;
    private String replacement_recharge_amount;
    private String share_url;
    /**
     * The only numeric field in the outer class. As a long it reads 0 until setNext_time runs, and
     * the class applies no unit or conversion to it.
     */
    private long next_time;
    private String share_icon;
    private String share_content;
    private String share_title;
    private String task_name;
    private String task_avatar;
    /**
     * The getter and setter use this same spelling, so callers must use getTask_avtivity_time and
     * setTask_avtivity_time.
     */
    private String task_avtivity_time;
    private String task_user_scope;
    private String task_other_explain;
    private String task_demand;
    private String task_reward;
    private String task_type;
    private String game_pkg;

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getTask_reward() {
        return task_reward;
    }

    public void setTask_reward(String task_reward) {
        this.task_reward = task_reward;
    }

    public String getRecharge_amount() {
        return recharge_amount;
    }

    public void setRecharge_amount(String recharge_amount) {
        this.recharge_amount = recharge_amount;
    }

    public String getReplacement_recharge_amount() {
        return replacement_recharge_amount;
    }

    public void setReplacement_recharge_amount(String replacement_recharge_amount) {
        this.replacement_recharge_amount = replacement_recharge_amount;
    }

    /**
     * Returns the raw long; on a bean that was never filled this is 0, which callers cannot tell
     * apart from a stored 0.
     */
    public long getNext_time() {
        return next_time;
    }

    public void setNext_time(long next_time) {
        this.next_time = next_time;
    }

    public String getGame_pkg() {
        return game_pkg;
    }

    public void setGame_pkg(String game_pkg) {
        this.game_pkg = game_pkg;
    }


    public String getTask_demand() {
        return task_demand;
    }

    public void setTask_demand(String task_demand) {
        this.task_demand = task_demand;
    }

    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public String getTask_current_msg() {
        return task_current_msg;
    }

    public void setTask_current_msg(String task_current_msg) {
        this.task_current_msg = task_current_msg;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getTask_tip() {
        return task_tip;
    }

    public void setTask_tip(String task_tip) {
        this.task_tip = task_tip;
    }

    public String getTask_receive_mode() {
        return task_receive_mode;
    }

    public void setTask_receive_mode(String task_receive_mode) {
        this.task_receive_mode = task_receive_mode;
    }

    public String getTask_replacement_mode() {
        return task_replacement_mode;
    }

    public void setTask_replacement_mode(String task_replacement_mode) {
        this.task_replacement_mode = task_replacement_mode;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_icon() {
        return share_icon;
    }

    public void setShare_icon(String share_icon) {
        this.share_icon = share_icon;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public String getTask_avatar() {
        return task_avatar;
    }

    public void setTask_avatar(String task_avatar) {
        this.task_avatar = task_avatar;
    }

    public String getTask_avtivity_time() {
        return task_avtivity_time;
    }

    public void setTask_avtivity_time(String task_avtivity_time) {
        this.task_avtivity_time = task_avtivity_time;
    }

    public String getTask_user_scope() {
        return task_user_scope;
    }

    public void setTask_user_scope(String task_user_scope) {
        this.task_user_scope = task_user_scope;
    }

    public String getTask_remaining_number() {
        return task_remaining_number;
    }

    public void setTask_remaining_number(String task_remaining_number) {
        this.task_remaining_number = task_remaining_number;
    }

    public String getTask_recharge_requirement() {
        return task_recharge_requirement;
    }

    public void setTask_recharge_requirement(String task_recharge_requirement) {
        this.task_recharge_requirement = task_recharge_requirement;
    }

    public String getTask_other_explain() {
        return task_other_explain;
    }

    public void setTask_other_explain(String task_other_explain) {
        this.task_other_explain = task_other_explain;
    }

    public String getTask_current_status() {
        return task_current_status;
    }

    public void setTask_current_status(String task_current_status) {
        this.task_current_status = task_current_status;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries alters
     * this bean's log. It is null until setTask_log runs.
     */
    public List<TaskInfoListBean> getTask_log() {
        return task_log;
    }

    public void setTask_log(List<TaskInfoListBean> task_log) {
        this.task_log = task_log;
    }

    /**
     * Declared after the methods that use it; it has no initializer, and Java lets methods reach a
     * field wherever it is declared in the class, so its position has no effect.
     */
    private List<TaskInfoListBean> task_log;

    /**
     * One entry of task_log. As a static nested class it holds no reference to an enclosing
     * TaskDetailBean, so the same entry object could sit in more than one task's list.
     */
    public static class TaskInfoListBean {

        private String id;
        private String task_sign;
        /**
         * is_complete is a String while is_replacement is an int, so the checks differ: the first
         * needs a string comparison such as equals, since == on a String compares references, and
         * the second a numeric one.
         */
        private String is_complete;
        private String operation;
        /**
         * Stored as text with no parsing, unlike next_time in the outer class, which is a long.
         */
        private String create_time;
        private String task_status_explain;
        private int is_replacement;

        /**
         * Returns 0 for an entry whose setter was never called.
         */
        public int getIs_replacement() {
            return is_replacement;
        }

        public void setIs_replacement(int is_replacement) {
            this.is_replacement = is_replacement;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIs_complete() {
            return is_complete;
        }

        public void setIs_complete(String is_complete) {
            this.is_complete = is_complete;
        }

        public String getOperation() {
            return operation;
        }

        public void setOperation(String operation) {
            this.operation = operation;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getTask_sign() {
            return task_sign;
        }

        public void setTask_sign(String task_sign) {
            this.task_sign = task_sign;
        }

        public String getTask_status_explain() {
            return task_status_explain;
        }

        public void setTask_status_explain(String task_status_explain) {
            this.task_status_explain = task_status_explain;
        }
    }
}
