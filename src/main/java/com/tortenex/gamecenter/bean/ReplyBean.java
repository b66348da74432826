/*
 * Holds one reply entry as plain fields: String text and author data, String counters, three
 * boolean flags and one int flag. Each has a getter and setter, with no logic between them.
 */
package com.tortenex.gamecenter.bean;

public class ReplyBean {
    private String id;
    private String comment;
    private String game_time;
    /**
     * The counters are Strings and are not tied to the is_fabulous and is_step flags. Changing a
     * flag through its setter leaves the matching count as it was, so a caller that adjusts both
     * must parse, update and set the String itself.
     */
    private String fabulous_sum;
    private String step_sum;
    private String uid;
    private String be_reply_name;
    private String usernick;
    private String avatar;
    private String time;
    /**
     * Boolean flags default to false until set. Their getters apply the isX naming to field names
     * that already begin with is_, which yields isIs_fabulous, isIs_step and isIs_my.
     */
    private boolean is_fabulous;
    private boolean is_step;
    /**
     * Unlike the neighbouring flags, is_am is an int, so it defaults to 0 and its accessor is
     * getIs_am rather than an is-prefixed getter.
     */
    private int is_am;
    /**
     * reply and reply_name are separate from be_reply_name; the class does not relate them, and
     * each is only stored and returned.
     */
    private String reply;
    private String reply_name;
    private boolean is_my;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getBe_reply_name() {
        return be_reply_name;
    }

    public void setBe_reply_name(String be_reply_name) {
        this.be_reply_name = be_reply_name;
    }

    public boolean isIs_my() {
        return is_my;
    }

    public void setIs_my(boolean is_my) {
        this.is_my = is_my;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getGame_time() {
        return game_time;
    }

    public void setGame_time(String game_time) {
        this.game_time = game_time;
    }

    public String getFabulous_sum() {
        return fabulous_sum;
    }

    public void setFabulous_sum(String fabulous_sum) {
        this.fabulous_sum = fabulous_sum;
    }

    public String getStep_sum() {
        return step_sum;
    }

    public void setStep_sum(String step_sum) {
        this.step_sum = step_sum;
    }

    public String getUsernick() {
        return usernick;
    }

    public void setUsernick(String usernick) {
        this.usernick = usernick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isIs_fabulous() {
        return is_fabulous;
    }

    public void setIs_fabulous(boolean is_fabulous) {
        this.is_fabulous = is_fabulous;
    }

    public boolean isIs_step() {
        return is_step;
    }

    public void setIs_step(boolean is_step) {
        this.is_step = is_step;
    }

    public int getIs_am() {
        return is_am;
    }

    public void setIs_am(int is_am) {
        this.is_am = is_am;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getReply_name() {
        return reply_name;
    }

    public void setReply_name(String reply_name) {
        this.reply_name = reply_name;
    }
}
