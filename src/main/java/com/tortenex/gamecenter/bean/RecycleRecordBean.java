package com.tortenex.gamecenter.bean;

public class RecycleRecordBean {
    private String game_name;
    private String icon;
    private String money;
    private String type;
    private String time;
    /** 0 while the application is being handled, 1 once the amount has been paid out. */
    private int status;

    public String getGame_name() {
        return game_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getMoney() {
        return money;
    }

    public String getType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public int getStatus() {
        return status;
    }
}
