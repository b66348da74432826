/*
 * Collects bucket, object, mimeType, size, uid and type through setters only; with no getters, the
 * class itself offers no way to read the values back.
 */
package com.tortenex.gamecenter.bean;

public class OSSCallBackParamBean {
    private String bucket;
    private String object;
    private String mimeType;
    private long size;
    private String uid;
    private int type;

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * size is a long, so values past the int limit of 2147483647 fit.
     */
    public void setSize(long size) {
        this.size = size;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setType(int type) {
        this.type = type;
    }
}
