/*
 * Wraps update_games, a list of UpdateGamesBean entries each describing a game by app and game
 * ids, package, intro, icon, category, size, download_url, page name, page area name, page
 * position and state. Only state has a setter, so it is the one field a caller can change on an
 * entry after receiving it.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class NeedUpdateGamesBean {
    private List<UpdateGamesBean> update_games;

    public List<UpdateGamesBean> getUpdate_games() {
        return update_games;
    }

    public static class UpdateGamesBean {
        private String app_id;
        private String game_id;
        private String game_name;
        private String game_pkg;
        private String game_intro;
        private String icon;
        private String category;
        /**
         * size is a String, so it is not usable as a number without parsing.
         */
        private String size;
        private String download_url;
        private String pageName;
        private String pageAreaName;
        private int pagePosition;
        private int state;

        public String getApp_id() {
            return app_id;
        }

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGame_pkg() {
            return game_pkg;
        }

        public String getGame_intro() {
            return game_intro;
        }

        public String getIcon() {
            return icon;
        }

        public String getCategory() {
            return category;
        }

        public String getSize() {
            return size;
        }

        public String getDownload_url() {
            return download_url;
        }

        public String getPageName() {
            return pageName;
        }

        public String getPageAreaName() {
            return pageAreaName;
        }

        public int getPagePosition() {
            return pagePosition;
        }

        public int getState() {
            return state;
        }

        /**
         * Writes straight to the entry object held in the list, so the change is seen by every
         * holder of that list.
         */
        public void setState(int state) {
            this.state = state;
        }
    }
}
