/*
 * Holds a user's level figures and a coin value. Unlike most beans here, every field except coin
 * starts at 0 or "0", so its getter returns that default rather than null before any setter runs.
 */
package com.tortenex.gamecenter.bean;

public class LevelBean {
    private int sort_id = 0;
    private int level_id = 0;
    /**
     * growth_value and k_fans are strings that default to "0", while next_growth_value is an int.
     * A caller comparing current and next growth has to convert the string first.
     */
    private String growth_value = "0";
    private String k_fans = "0";

    /**
     * The next-level ints default to 0, so an unset bean reads as level 0 with 0 remaining.
     */
    private int next_level_id = 0;
    /**
     * Stored as given, with no check that it is not negative.
     */
    private int my_next_remain = 0;
    private int next_growth_value = 0;

    //金币
    private String coin;

    public int getSort_id() {
        return sort_id;
    }

    public void setSort_id(int sort_id) {
        this.sort_id = sort_id;
    }

    public int getLevel_id() {
        return level_id;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public String getGrowth_value() {
        return growth_value;
    }

    public void setGrowth_value(String growth_value) {
        this.growth_value = growth_value;
    }

    public String getK_fans() {
        return k_fans;
    }

    public void setK_fans(String k_fans) {
        this.k_fans = k_fans;
    }

    public int getNext_level_id() {
        return next_level_id;
    }

    public void setNext_level_id(int next_level_id) {
        this.next_level_id = next_level_id;
    }

    public int getMy_next_remain() {
        return my_next_remain;
    }

    public void setMy_next_remain(int my_next_remain) {
        this.my_next_remain = my_next_remain;
    }

    public int getNext_growth_value() {
        return next_growth_value;
    }

    public void setNext_growth_value(int next_growth_value) {
        this.next_growth_value = next_growth_value;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }
}
