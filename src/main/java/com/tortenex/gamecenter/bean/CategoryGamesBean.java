/*
 * Wraps one list of GameBean, returned as the field itself.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class CategoryGamesBean {
    private List<GameBean> list;

    public List<GameBean> getList() {
        return list;
    }
}
