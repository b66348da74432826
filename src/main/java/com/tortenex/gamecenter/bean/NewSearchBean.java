/*
 * Holds two lists, tips of GameTipBean entries and games of GameBean entries, each null when
 * unset.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class NewSearchBean {
    private List<GameTipBean> tips;
    private List<GameBean> games;

    public List<GameTipBean> getTips() {
        return tips;
    }

    public List<GameBean> getGames() {
        return games;
    }
}
