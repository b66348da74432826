/*
 * Carries one coupon's fields and makes it Parcelable, so Android can pass it between components
 * in a Bundle or Intent. writeToParcel flattens the fields in a fixed order, and CREATOR rebuilds
 * a copy through the protected constructor, which reads them back in that same order. Outside code
 * reads values only through getters; nothing in this class changes a field after construction.
 */
package com.tortenex.gamecenter.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponBean implements Parcelable {
    private String id;
    private String name;
    private String icon;
    private int type;
    private String type_des;
    private String des;
    private String price;
    private String balance;
    private int status;
    private int scope_type;
    private String scope_des;

    /**
     * Reads fields in exactly the order writeToParcel writes them: three Strings, an int, four
     * Strings, two ints, then a String. A Parcel carries no field names, so any drift, such as
     * swapping type and type_des, misreads every later value.
     */
    protected CouponBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        icon = in.readString();
        type = in.readInt();
        type_des = in.readString();
        des = in.readString();
        price = in.readString();
        balance = in.readString();
        status = in.readInt();
        scope_type = in.readInt();
        scope_des = in.readString();
    }

    /**
     * Adding a field means writing it here and reading it in the constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeInt(type);
        dest.writeString(type_des);
        dest.writeString(des);
        dest.writeString(price);
        dest.writeString(balance);
        dest.writeInt(status);
        dest.writeInt(scope_type);
        dest.writeString(scope_des);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to unparcel the class; newArray only
     * allocates an array of the given size filled with nulls.
     */
    public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
        @Override
        public CouponBean createFromParcel(Parcel in) {
            return new CouponBean(in);
        }

        @Override
        public CouponBean[] newArray(int size) {
            return new CouponBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }

    public String getType_des() {
        return type_des;
    }

    public String getDes() {
        return des;
    }

    public String getPrice() {
        return price;
    }

    public String getBalance() {
        return balance;
    }

    public int getStatus() {
        return status;
    }

    public int getScope_type() {
        return scope_type;
    }

    public String getScope_des() {
        return scope_des;
    }
}
