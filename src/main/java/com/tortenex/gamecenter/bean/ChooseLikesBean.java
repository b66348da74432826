/*
 * Carries two lists of GameTipBean, list and user_lable. Each stays null until its setter runs,
 * and the setter stores the reference it is given.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class ChooseLikesBean {
    private List<GameTipBean> list;
    private List<GameTipBean> user_lable;

    public List<GameTipBean> getList()
    {
        return list;
    }

    public void setList(List<GameTipBean> list) {
        this.list = list;
    }

    public List<GameTipBean> getUser_lable()
    {
        return user_lable;
    }

    public void setUser_lable(List<GameTipBean> user_lable) {
        this.user_lable = user_lable;
    }

}
