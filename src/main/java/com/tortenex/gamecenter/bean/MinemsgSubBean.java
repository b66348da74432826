/*
 * One message entry that can travel through an Android Parcel. writeToParcel writes four strings
 * and then one byte for is_read. The protected constructor reads them back in that same order, and
 * CREATOR calls that constructor so the platform can rebuild single instances and arrays. Adding a
 * field means changing the writes and the reads at the same position.
 */
package com.tortenex.gamecenter.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MinemsgSubBean implements Parcelable {

    private String msg_id;
    private String msg_title;
    private String msg_time;
    private String msg_url;
    private boolean is_read;

    /**
     * The only constructor, and it is protected, so instances come from CREATOR or from
     * subclasses. Its reads must follow the exact order of writeToParcel, or values land in the
     * wrong fields.
     */
    protected MinemsgSubBean(Parcel in) {
        msg_id = in.readString();
        msg_title = in.readString();
        msg_time = in.readString();
        msg_url = in.readString();
        // Any nonzero byte reads as true, and 0 reads as false.
        is_read = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msg_id);
        dest.writeString(msg_title);
        dest.writeString(msg_time);
        dest.writeString(msg_url);
        // Writes 1 for true and 0 for false, which the constructor turns back into a boolean.
        dest.writeByte((byte) (is_read ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0, meaning the parcel carries no special objects such as file descriptors.
        return 0;
    }

    public static final Creator<MinemsgSubBean> CREATOR = new Creator<MinemsgSubBean>() {
        @Override
        public MinemsgSubBean createFromParcel(Parcel in) {
            return new MinemsgSubBean(in);
        }

        @Override
        public MinemsgSubBean[] newArray(int size) {
            return new MinemsgSubBean[size];
        }
    };

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getMsg_title() {
        return msg_title;
    }

    public void setMsg_title(String msg_title) {
        this.msg_title = msg_title;
    }

    public String getMsg_time() {
        return msg_time;
    }

    public void setMsg_time(String msg_time) {
        this.msg_time = msg_time;
    }

    public String getMsg_url() {
        return msg_url;
    }

    public void setMsg_url(String msg_url) {
        this.msg_url = msg_url;
    }

    /**
     * Named is_read instead of following the isIs_ pattern of other beans, so callers must use
     * this exact name.
     */
    public boolean is_read() {
        return is_read;
    }

    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }

    /**
     * Quotes each of the four strings, so a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "MinemsgSubBean{" +
                "msg_id='" + msg_id + '\'' +
                ", msg_title='" + msg_title + '\'' +
                ", msg_time='" + msg_time + '\'' +
                ", msg_url='" + msg_url + '\'' +
                ", is_read=" + is_read +
                '}';
    }
}
