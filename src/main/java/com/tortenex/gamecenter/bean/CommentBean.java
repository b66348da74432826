/*
 * Holds one comment with its text, nick, avatar, time strings, fabulous and step counts,
 * is_fabulous and is_step flags, and a nested list of ReplyBean. Counts come in two forms:
 * fabulous_sum and step_sum are Strings, while reply_sum and is_am are ints. Code doing arithmetic
 * on the first two must parse them first.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class CommentBean {
    private String id;
    private String comment;
    private String game_time;
    private String fabulous_sum;
    private String step_sum;
    private String usernick;
    private String avatar;
    private String time;
    /**
     * Both flags default to false, and the int fields below default to 0, until set.
     */
    private boolean is_fabulous;
    private boolean is_step;
    private int reply_sum;
    private int is_am;
    /**
     * The list is stored and returned by reference and is null until setReply runs. It is
     * independent of reply_sum, which is a separate field and not derived from the list's size.
     */
    private List<ReplyBean> reply;

    public List<ReplyBean> getReply() {
        return reply;
    }

    public void setReply(List<ReplyBean> reply) {
        this.reply = reply;
    }

    public int getReply_sum() {
        return reply_sum;
    }

    public void setReply_sum(int reply_sum) {
        this.reply_sum = reply_sum;
    }

    public int getIs_am() {
        return is_am;
    }

    public void setIs_am(int is_am) {
        this.is_am = is_am;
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

    @Override
    public String toString() {
        // Lists ten fields and leaves out reply, reply_sum and is_am. String values are wrapped in
        // quotes, so a null one prints as id='null'.
        return "CommentBean{" +
                "id='" + id + '\'' +
                ", comment='" + comment + '\'' +
                ", game_time='" + game_time + '\'' +
                ", fabulous_sum='" + fabulous_sum + '\'' +
                ", step_sum='" + step_sum + '\'' +
                ", usernick='" + usernick + '\'' +
                ", avatar='" + avatar + '\'' +
                ", time='" + time + '\'' +
                ", is_fabulous=" + is_fabulous +
                ", is_step=" + is_step +
                '}';
    }
}
