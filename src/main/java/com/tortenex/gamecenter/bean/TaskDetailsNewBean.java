/*
 * Holds one task's details: a logo, a name, a time, a range, k_fans and remarks as strings, three
 * ints (state, task_type and type), and a log list. Each log entry pairs an operation with a
 * stress string. No member writes any field, so the ints read 0 and the strings and log read null
 * unless filled from outside.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class TaskDetailsNewBean {
    private String logo;
    private String task_name;
    private String time;
    private String range;
    private String k_fans;
    private String remarks;
    private int state;
    private int task_type;
    private int type;
    private List<LogBean> log;

    public String getLogo() {
        return logo;
    }

    public String getTask_name() {
        return task_name;
    }

    public String getTime() {
        return time;
    }

    public String getRange() {
        return range;
    }

    public String getK_fans() {
        return k_fans;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getState() {
        return state;
    }

    public int getTask_type() {
        return task_type;
    }

    public int getType() {
        return type;
    }

    public List<LogBean> getLog() {
        return log;
    }

    public static class LogBean {
        private String operation;
        private String stress;

        public String getOperation() {
            return operation;
        }

        public String getStress() {
            return stress;
        }
    }
}
