/*
 * Holds a coin string and declares a nested GameArrBean with a game id, a name, an icon and an int
 * webgame. GameArrBean is static, so it can be built and used without an outer instance.
 */
package com.tortenex.gamecenter.bean;

public class RecycleResultBean {
    private String coin;

    public String getCoin() {
        return coin;
    }

    public static class GameArrBean {
        private String game_id;
        private String game_name;
        private String icon;
        private int webgame;

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getIcon() {
            return icon;
        }

        public int getWebgame() {
            return webgame;
        }
    }
}
