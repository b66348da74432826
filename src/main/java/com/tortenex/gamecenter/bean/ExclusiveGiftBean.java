/*
 * Pairs one GameBean summary with a list of GrabBean items. Inside this file GameBean means the
 * nested class below, which hides any other GameBean in the package.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class ExclusiveGiftBean {
    private GameBean game;
    private List<GrabBean> grab;

    public GameBean getGame() {
        return game;
    }

    public List<GrabBean> getGrab() {
        return grab;
    }

    /**
     * sum is a string, not a number, so callers parse it before any counting.
     */
    public static class GameBean {
        private String gamename;
        private String icon;
        private String sum;
        private String explain;

        public String getGamename() {
            return gamename;
        }

        public String getIcon() {
            return icon;
        }

        public String getSum() {
            return sum;
        }

        public String getExplain() {
            return explain;
        }
    }

    /**
     * leavegrab and totalgrab are strings, so comparing remaining against total needs parsing
     * first; created and timeout are strings as well.
     */
    public static class GrabBean {
        private String id;
        private int type;
        private String name;
        private String content;
        private String code;
        private String created;
        private String timeout;
        private String leavegrab;
        private String totalgrab;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getCode() {
            return code;
        }

        public String getCreated() {
            return created;
        }

        public String getTimeout() {
            return timeout;
        }

        public String getLeavegrab() {
            return leavegrab;
        }

        /**
         * Spelled gettotalgrab with a lowercase t, so callers must use this exact name.
         */
        public String gettotalgrab() {
            return totalgrab;
        }
    }
}
