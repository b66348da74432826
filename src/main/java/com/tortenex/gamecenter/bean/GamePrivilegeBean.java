/*
 * Read-only description of one privilege: type and level ids, name, url, info text with an
 * info_list of strings, a has_new flag, a low_discount string and an optional TimerBean. An absent
 * timer reads as null, so callers must check it before reading its fields.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class GamePrivilegeBean {
    private int type;
    private int level_id;
    private String name;
    private String url;
    private String info;
    private List<String> info_list;
    private boolean has_new;
    private String low_discount;
    private TimerBean timer;

    public int getType() {
        return type;
    }

    public int getLevel_id() {
        return level_id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getInfo() {
        return info;
    }

    public List<String> getInfo_list() {
        return info_list;
    }

    public boolean isHas_new() {
        return has_new;
    }

    public String getLow_discount() {
        return low_discount;
    }

    public TimerBean getTimer() {
        return timer;
    }

    /**
     * Holds a status int and two long values, count_time and start_time; this class neither
     * relates them nor states their unit.
     */
    public static class TimerBean {
        private int status;
        private long count_time;
        private long start_time;

        public int getStatus() {
            return status;
        }

        public long getCount_time() {
            return count_time;
        }

        public long getStart_time() {
            return start_time;
        }
    }
}
