/*
 * Holds a list of GameBean entries, read through getList and never set here.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class TaskGameListBean {
    private List<GameBean> list;

    public List<GameBean> getList() {
        return list;
    }
}
