/*
 * Holds one item: image, video, title, url and source Strings, comment values kept as Strings, an
 * int type and a boolean isCenter. Each is read and written through a getter and setter with no
 * checks, so references are null, type is 0 and isCenter is false until set.
 */
package com.tortenex.gamecenter.bean;

public class ForumBean {
    private String flow_img;
    private String flow_video;
    private String title;
    private String comment_heat;
    private String gameid;
    /**
     * type is the only int among these fields, and nothing here restricts it to particular values.
     */
    private int type;
    /**
     * is_comment is a String rather than a boolean, so callers compare its text.
     */
    private String is_comment;
    /**
     * comment_sum, comment_fabulous and comment_heat are all Strings and must be parsed before any
     * arithmetic.
     */
    private String comment_sum;
    private String comment_fabulous;
    private String source;
    /**
     * Unlike the snake_case fields, this boolean uses isCenter and setCenter as accessors. The is
     * prefix is not doubled in the getter name as it is in the other beans.
     */
    private boolean isCenter;
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isCenter()
    {
        return isCenter;
    }

    public void setCenter(boolean center)
    {
        isCenter = center;
    }

    public String getComment_heat() {
        return comment_heat;
    }

    public void setComment_heat(String comment_heat) {
        this.comment_heat = comment_heat;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFlow_img() {
        return flow_img;
    }

    public void setFlow_img(String flow_img) {
        this.flow_img = flow_img;
    }

    public String getFlow_video() {
        return flow_video;
    }

    public void setFlow_video(String flow_video) {
        this.flow_video = flow_video;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(String is_comment) {
        this.is_comment = is_comment;
    }

    public String getComment_sum() {
        return comment_sum;
    }

    public void setComment_sum(String comment_sum) {
        this.comment_sum = comment_sum;
    }

    public String getComment_fabulous() {
        return comment_fabulous;
    }

    public void setComment_fabulous(String comment_fabulous) {
        this.comment_fabulous = comment_fabulous;
    }
}
