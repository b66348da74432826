/*
 * Wraps a list of entries, each pairing a game name with a game icon string, both exposed
 * read-only and null until set.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class CouponScopeBean {
    private List<ScopeListBean> list;

    public List<ScopeListBean> getList() {
        return list;
    }

    public static class ScopeListBean {
        private String game_name;
        private String game_icon;

        public String getGame_name() {
            return game_name;
        }

        public String getGame_icon() {
            return game_icon;
        }
    }
}
