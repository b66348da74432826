/*
 * Holds gold_sum and friends_num as strings, a long last_time, and two url strings.
 */
package com.tortenex.gamecenter.bean;

public class NewInviteBean {
    private String gold_sum;
    private String friends_num;
    private long last_time;
    private String game_url;
    private String share_url;

    public String getGold_sum() {
        return gold_sum;
    }

    public String getFriends_num() {
        return friends_num;
    }

    public long getLast_time() {
        return last_time;
    }

    /**
     * last_time is the only field with a setter, so callers can overwrite it locally after
     * reading.
     */
    public void setLast_time(long last_time) {
        this.last_time = last_time;
    }

    public String getGame_url() {
        return game_url;
    }

    public String getShare_url() {
        return share_url;
    }
}
