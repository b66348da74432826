/*
 * Holds a balance, a title and a list of platforms. Each platform carries an id, a name, a hit
 * text, an int tag, a list of Float amounts and a list of strings in game_list. amount_list holds
 * boxed Float values, so an entry can be null, and unboxing a null into a float throws
 * NullPointerException. No member writes any field.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class RedEnvelopeInfoBean {
    private String balance;
    private String title;
    private List<PlatformListBean> platform_list;

    public String getBalance() {
        return balance;
    }

    public String gettitle() {
        return title;
    }

    public List<PlatformListBean> getPlatform_list() {
        return platform_list;
    }

    public static class PlatformListBean {
        private String platform_id;
        private String platform_name;
        private String hit;
        private int tag;
        private List<Float> amount_list;
        private List<String> game_list;

        public String getPlatform_id() {
            return platform_id;
        }

        public String getPlatform_name() {
            return platform_name;
        }

        public String getHit() {
            return hit;
        }

        public int getTag() {
            return tag;
        }

        public List<Float> getAmount_list() {
            return amount_list;
        }

        public List<String> getGame_list() {
            return game_list;
        }
    }
}
