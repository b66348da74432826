/*
 * Groups recommended games by a time string. The top-level list holds GameInfoBean entries, and
 * each pairs a time with a list of GameListBean games. Each game carries ids, a name, an icon, a
 * description, a discount, an int state and a list of GamePrivilegeBean entries. Reading one game
 * takes three steps, getGameInfo, then getGameList, then the game's own getters, and any of them
 * can return null because no member here assigns a field.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class RecommendGameBean {
    private List<GameInfoBean> gameInfo;

    public List<GameInfoBean> getGameInfo() {
        return gameInfo;
    }

    public static class GameInfoBean {
        private String time;
        private List<GameListBean> gameList;

        public String getTime() {
            return time;
        }

        public List<GameListBean> getGameList() {
            return gameList;
        }

        public static class GameListBean {
            private String app_id;
            private String game_id;
            private String game_name;
            private String icon;
            private String game_desc;
            private String discount;
            private int state;
            private List<GamePrivilegeBean> privileges;

            public String getApp_id() {
                return app_id;
            }

            public String getGame_id() {
                return game_id;
            }

            public String getGame_name() {
                return game_name;
            }

            public String getIcon() {
                return icon;
            }

            public String getGame_desc() {
                return game_desc;
            }

            public String getDiscount() {
                return discount;
            }

            public int getState() {
                return state;
            }

            public List<GamePrivilegeBean> getPrivileges() {
                return privileges;
            }
        }
    }
}
