package com.tortenex.gamecenter.bean;

import java.util.List;

public class RegressionTaskBean {
    private String time;
    private int volume_task_sum;
    private int is_volume;
    private int coin_pay;
    private List<LoginBean> login;
    private List<TaskListBean> task_list;
    private DoubleTaskBean double_task;

    public String getTime() {
        return time;
    }

    public int getVolume_task_sum() {
        return volume_task_sum;
    }

    public int getIs_volume() {
        return is_volume;
    }

    public int getCoin_pay() {
        return coin_pay;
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

        public String getKfans() {
            return kfans;
        }

        public int getState() {
            return state;
        }
    }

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
