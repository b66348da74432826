/*
 * Describes an app version: code and version as text, a force flag as an int, size as a long, a
 * url and a list of change lines.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class VersionBean {
    private String code;
    private String version;
    private int force;
    private long size;
    private String url;
    private List<DesBean> des;

    public String getCode() {
        return code;
    }

    public String getVersion() {
        return version;
    }

    public int getForce() {
        return force;
    }

    public long getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public List<DesBean> getDes() {
        return des;
    }

    /**
     * Each DesBean holds one line of update text, so the full notes are the list read in order.
     */
    public static class DesBean {
        private String update;

        public String getUpdate() {
            return update;
        }
    }
}
