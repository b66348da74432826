/*
 * Holds a game's header (icon, name, description), its reservation state, an int percentage and a
 * list of tasks. Each task has an id, an int type, an info text, four option strings A to D, and
 * two ints, correct_option and task_answer. percentage and task_answer are the only fields with
 * setters, so only these two can change on loaded objects; everything else stays as loaded.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class TaskBean {
    private String game_icon;
    private String game_name;
    private String game_desc;
    private boolean is_reserved;
    private String reservation;
    /**
     * Because this is an int, a value such as 33.3 cannot be held; setPercentage stores exactly
     * the int it receives.
     */
    private int percentage;
    private List<TasksBean> tasks;

    public String getGame_icon() {
        return game_icon;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getGame_desc() {
        return game_desc;
    }

    public boolean isIs_reserved() {
        return is_reserved;
    }

    public String getReservation() {
        return reservation;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public List<TasksBean> getTasks() {
        return tasks;
    }

    public static class TasksBean {
        private String task_id;
        private int task_type;
        private String task_info;
        private TaskOptionsBean task_options;
        private int correct_option;
        private int task_answer;

        public String getTask_id() {
            return task_id;
        }

        public int getTask_type() {
            return task_type;
        }

        public String getTask_info() {
            return task_info;
        }

        public TaskOptionsBean getTask_options() {
            return task_options;
        }

        public int getCorrect_option() {
            return correct_option;
        }

        public int getTask_answer() {
            return task_answer;
        }

        public void setTask_answer(int task_answer) {
            this.task_answer = task_answer;
        }

        /**
         * The options are four fixed fields, not a list, so adding a fifth option means adding a
         * new field and getter.
         */
        public static class TaskOptionsBean {
            private String A;
            private String B;
            private String C;
            private String D;

            public String getA() {
                return A;
            }

            public String getB() {
                return B;
            }

            public String getC() {
                return C;
            }

            public String getD() {
                return D;
            }
        }
    }
}
