/*
 * Holds a WeChat openid and can travel through a Parcel, which writes and reads that single
 * string.
 */
package com.tortenex.gamecenter.bean.login;

import android.os.Parcel;
import android.os.Parcelable;

public class WeChatUserInfo implements Parcelable {
    private String openid;

    /**
     * Reads fields in the same order that writeToParcel writes them, so any new field must be
     * added to both methods at the same position.
     */
    protected WeChatUserInfo(Parcel in) {
        openid = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(openid);
    }

    @Override
    public int describeContents() {
        // Zero says the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<WeChatUserInfo> CREATOR = new Creator<WeChatUserInfo>() {
        @Override
        public WeChatUserInfo createFromParcel(Parcel in) {
            return new WeChatUserInfo(in);
        }

        @Override
        public WeChatUserInfo[] newArray(int size) {
            return new WeChatUserInfo[size];
        }
    };

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
