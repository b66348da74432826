/*
 * Holds a time string, a list of LoginBean, a list of TaskListBean and one DoubleTaskBean, all
 * behind getters and without setters. The kfans amounts are strings, while is_receive and the two
 * state fields are plain ints that default to 0 when absent.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

/** What the newbie and the return-player task pages share: sign-in days, tasks and the double task. */
public class BaseTaskBean {
    private String time;
    private List<LoginBean> login;
    private List<TaskListBean> task_list;
    private DoubleTaskBean double_task;

    public String getTime() {
        return time;
    }

    public List<LoginBean> getLogin() {
        return login;
    }

    public List<TaskListBean> getTask_list() {
        return task_list;
    }

    public DoubleTaskBean getDouble_task() {
        return double_task;
    }

    public static class LoginBean {
        private int id;
        private String name;
        private String img;
        private String prize_name;
        /**
         * This is an int rather than a boolean, so callers compare it against numbers instead of
         * testing it as a flag.
         */
        private int is_receive;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getPrize_name() {
            return prize_name;
        }

        public int getIs_receive() {
            return is_receive;
        }
    }

    /**
     * Differs from DoubleTaskBean only in carrying a type instead of an id.
     */
    public static class TaskListBean {
        private int type;
        private String name;
        private String kfans;
        private int state;

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        /**
         * Kept as a string, so any arithmetic on it needs parsing first.
         */
        public String getKfans() {
            return kfans;
        }

        public int getState() {
            return state;
        }
    }

    /**
     * Has the same shape as TaskListBean, except that an integer id takes the place of type.
     */
    public static class DoubleTaskBean {
        private int id;
        private String name;
        private String kfans;
        private int state;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getKfans() {
            return kfans;
        }

        public int getState() {
            return state;
        }
    }
}
