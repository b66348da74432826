package com.tortenex.gamecenter.bean;

/**
 * Holds one EntityVideo, not a Uri object despite the field name. It is null until set.
 */
public class LocalVideoImgBean {
    private EntityVideo videoUri;

    public EntityVideo getVideoUri() {
        return videoUri;
    }

    public void setVideoUri(EntityVideo videoUri) {
        this.videoUri = videoUri;
    }
}
