/*
 * Parcelable holder for a response that carries error, msg and npi fields plus a list of
 * MinemsgSubBean items, so it can travel inside an Intent or Bundle. The Parcel constructor and
 * writeToParcel mirror each other field by field, and CREATOR connects Android's unparceling to
 * that constructor.
 */
package com.tortenex.gamecenter.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MinemsgBean implements Parcelable {
    private String error;
    private String msg;
    private int npi;
    private List<MinemsgSubBean> data;

    /**
     * Fields must be read in the same order writeToParcel writes them: error, msg, npi, then data. A
     * field added on one side needs the same position on the other.
     */
    protected MinemsgBean(Parcel in) {
        error = in.readString();
        msg = in.readString();
        npi = in.readInt();
        // readArrayList needs MinemsgSubBean's class loader to rebuild the elements; a null list
        // written by writeList comes back as null.
        data = in.readArrayList(MinemsgSubBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(error);
        dest.writeString(msg);
        dest.writeInt(npi);
        dest.writeList(data);
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened form holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field named CREATOR to rebuild instances from a Parcel;
     * newArray supplies typed arrays of the right size.
     */
    public static final Creator<MinemsgBean> CREATOR = new Creator<MinemsgBean>() {
        @Override
        public MinemsgBean createFromParcel(Parcel in) {
            return new MinemsgBean(in);
        }

        @Override
        public MinemsgBean[] newArray(int size) {
            return new MinemsgBean[size];
        }
    };

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getNpi() {
        return npi;
    }

    public void setNpi(int npi) {
        this.npi = npi;
    }

    public List<MinemsgSubBean> getData() {
        return data;
    }

    public void setData(List<MinemsgSubBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "MinemsgBean{" +
                "error='" + error + '\'' +
                ", msg='" + msg + '\'' +
                ", npi=" + npi +
                ", data=" + data +
                '}';
    }

}
