/*
 * Describes one game by its icon, name and intro, with a list of its services. Each service holds
 * a name, a time string and an is_new flag. The flag is a primitive boolean, so a service with no
 * value set reads as not new.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class ServiceListByGameIdBean {
    private String icon;
    private String game_name;
    private String game_intro;
    private List<ServicesBean> services;

    public String getIcon() {
        return icon;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getGame_intro() {
        return game_intro;
    }

    public List<ServicesBean> getServices() {
        return services;
    }

    public static class ServicesBean {
        private String service_name;
        private String time;
        private boolean is_new;

        public String getService_name() {
            return service_name;
        }

        public String getTime() {
            return time;
        }

        public boolean is_new() {
            return is_new;
        }
    }
}
