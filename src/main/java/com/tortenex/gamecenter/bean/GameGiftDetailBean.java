package com.tortenex.gamecenter.bean;

/**
 * Read-only detail record for one gift: game id, icon and description, gift name, info, condition,
 * time, guide text, remaining amount and access requirements. Unset strings read null and unset
 * numbers 0.
 */
public class GameGiftDetailBean {
    private String gameid;
    private String grab_name;
    private String icon;
    private String game_desc;
    private String grab_info;
    private String condition;
    private String time;
    private String guide_info;
    /**
     * grab_remain is a String, so any arithmetic on the remaining amount needs parsing first.
     */
    private String grab_remain;
    private String grab_vip;
    private boolean grab_ketao;
    private int need_level;
    /**
     * need_coin and grab_vip are Strings here, whereas GiftDetailListBean.GrabListBean holds both
     * as int.
     */
    private String need_coin;
    private int status;

    public String getGameid() {
        return gameid;
    }

    public String getGrab_name() {
        return grab_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getGame_desc() {
        return game_desc;
    }

    public String getGrab_info() {
        return grab_info;
    }

    public String getCondition() {
        return condition;
    }

    public String getTime() {
        return time;
    }

    public String getGuide_info() {
        return guide_info;
    }

    public String getGrab_remain() {
        return grab_remain;
    }

    public String getGrab_vip() {
        return grab_vip;
    }

    public boolean isGrab_ketao() {
        return grab_ketao;
    }

    public int getNeed_level() {
        return need_level;
    }

    public String getNeed_coin() {
        return need_coin;
    }

    public int getStatus() {
        return status;
    }
}
