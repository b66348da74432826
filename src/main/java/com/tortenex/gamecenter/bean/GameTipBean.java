/*
 * Tip record whose id, name and type are read-only, plus a like flag that is the only field with a
 * setter.
 */
package com.tortenex.gamecenter.bean;

public class GameTipBean {
    private String tip_id;
    private String name;
    private int type;
    private boolean like;

    public String getTip_id() {
        return tip_id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }
}
