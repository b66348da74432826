/*
 * Read-only two-level list of new games: each GameInfoBean groups a time string with a gameList of
 * GameListBean entries, so a reader walks gameInfo, then each group's gameList. Either list level
 * may be null when unset, so both need checking before iteration.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class HomeNewBean {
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
            private String game_id;
            private String game_name;
            private String game_icon;
            private String game_desc;
            private String btn_txt;
            private int welfare_count;
            /**
             * is_first_hair is an int, not a boolean; like welfare_count it reads 0 when unset.
             */
            private int is_first_hair;
            /**
             * tips reuses GameTipBean, whose like flag can be changed through its setter on the
             * shared element.
             */
            private List<GameTipBean> tips;

            public String getGame_id() {
                return game_id;
            }

            public String getGame_name() {
                return game_name;
            }

            public String getGame_icon() {
                return game_icon;
            }

            public String getGame_desc() {
                return game_desc;
            }

            public String getBtn_txt() {
                return btn_txt;
            }

            public int getWelfare_count() {
                return welfare_count;
            }

            public int getIs_first_hair() {
                return is_first_hair;
            }

            public List<GameTipBean> getTips() {
                return tips;
            }
        }
    }
}
