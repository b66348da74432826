/*
 * Pairs name and icon Strings with an int welfare_type. The type reads 0 until set, and no range
 * is enforced.
 */
package com.tortenex.gamecenter.bean;

/**
 * 游戏福利
 */

public class GameBenefitsBean {
    private String welfare_name;
    private String welfare_icon;
    private int welfare_type;

    public int getWelfare_type() {
        return welfare_type;
    }

    public void setWelfare_type(int welfare_type) {
        this.welfare_type = welfare_type;
    }

    public String getWelfare_name()
    {
        return welfare_name;
    }

    public void setWelfare_name(String welfare_name)
    {
        this.welfare_name = welfare_name;
    }

    public String getWelfare_icon()
    {
        return welfare_icon;
    }

    public void setWelfare_icon(String welfare_icon)
    {
        this.welfare_icon = welfare_icon;
    }
}
