/*
 * Declares no members of its own; it only nests NewGameBean, which HomeBean.NewGameBean extends.
 */
package com.tortenex.gamecenter.bean;

public class Home2Bean {

    /**
     * Read-only entry for a new game: id, name, intro, image, online time and reservation strings,
     * plus state and starter ints that read 0 when unset.
     */
    public static class NewGameBean {
        private String game_id;
        private String game_name;
        private String game_intro;
        private String img;
        private String online_time;
        private String reservation;
        private int state;
        private int starter;

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGame_intro() {
            return game_intro;
        }

        public String getImg() {
            return img;
        }

        public String getOnline_time() {
            return online_time;
        }

        public String getReservation() {
            return reservation;
        }

        public int getState() {
            return state;
        }

        public int getStarter() {
            return starter;
        }
    }
}
