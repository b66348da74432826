/*
 * Home page list item that holds a list of OpenServiceBean entries, each with a game id, name,
 * icon, time and service string, and identifies itself through getItemType.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class HomePageOpenServiceBean extends HomePageListBean {
    private List<OpenServiceBean> list;

    public List<OpenServiceBean> getList() {
        return list;
    }

    /**
     * Returns the constant ITEM_TYPE_JRKF from HomePageListBean regardless of content, even when
     * list is null or empty.
     */
    @Override
    public int getItemType() {
        return HomePageListBean.ITEM_TYPE_JRKF;
    }

    public static class OpenServiceBean {
        private String gameid;
        private String game_name;
        private String game_icon;
        private String time;
        private String service;

        public String getGameid() {
            return gameid;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGame_icon() {
            return game_icon;
        }

        public String getTime() {
            return time;
        }

        public String getService() {
            return service;
        }
    }
}
