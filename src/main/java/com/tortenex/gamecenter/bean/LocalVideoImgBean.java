package com.tortenex.gamecenter.bean;

/**
 * Holds one EntityVideo. It is null until set.
 */
public class LocalVideoImgBean {
    private EntityVideo video;

    public EntityVideo getVideo() {
        return video;
    }

    public void setVideo(EntityVideo video) {
        this.video = video;
    }
}
