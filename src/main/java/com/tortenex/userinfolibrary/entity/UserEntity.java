/*
 * Carries the signed-in user's account fields and lets them cross Intent or process boundaries as
 * a Parcelable. writeToParcel and the Parcel constructor handle the fields in one fixed order, and
 * CREATOR is how Android rebuilds the object from that stream. The no-argument constructor leaves
 * every string null and level_id at zero, for a mapper or the setters to fill.
 */
package com.tortenex.userinfolibrary.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserEntity implements Parcelable {
    private String uid;
    private String cellphone;
    private String token;
    private String username;
    private String usernick;
    private String gender;
    private String avatar;
    private String qiguo_coin;
    private String coin;
    private String notice_no_read;
    /**
     * This is the only non-string field: writeInt writes it and readInt reads it, at the same
     * position on both sides.
     */
    private int level_id;
    private String k_fans;
    private String is_member;
    private String is_username_init;

    public UserEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a Parcel carries no field
     * names, so adding or moving a field on one side alone makes every later value land in the
     * wrong field.
     */
    protected UserEntity(Parcel in) {
        uid = in.readString();
        cellphone = in.readString();
        token = in.readString();
        username = in.readString();
        usernick = in.readString();
        gender = in.readString();
        avatar = in.readString();
        qiguo_coin = in.readString();
        coin = in.readString();
        notice_no_read = in.readString();
        level_id = in.readInt();
        k_fans = in.readString();
        is_member = in.readString();
        is_username_init = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(cellphone);
        dest.writeString(token);
        dest.writeString(username);
        dest.writeString(usernick);
        dest.writeString(gender);
        dest.writeString(avatar);
        dest.writeString(qiguo_coin);
        dest.writeString(coin);
        dest.writeString(notice_no_read);
        dest.writeInt(level_id);
        dest.writeString(k_fans);
        dest.writeString(is_member);
        dest.writeString(is_username_init);
    }

    /**
     * Returns zero because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this: Android calls createFromParcel to rebuild the entity, and newArray
     * returns an array of nulls of the requested size.
     */
    public static final Creator<UserEntity> CREATOR = new Creator<UserEntity>() {
        @Override
        public UserEntity createFromParcel(Parcel in) {
            return new UserEntity(in);
        }

        @Override
        public UserEntity[] newArray(int size) {
            return new UserEntity[size];
        }
    };

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    /**
     * token has no setter, and neither do level_id, k_fans, is_member and is_username_init, so
     * these change only through the Parcel constructor or field mapping.
     */
    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsernick() {
        return usernick;
    }

    public void setUsernick(String usernick) {
        this.usernick = usernick;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getQiguo_coin() {
        return qiguo_coin;
    }

    public void setQiguo_coin(String qiguo_coin) {
        this.qiguo_coin = qiguo_coin;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getNotice_no_read() {
        return notice_no_read;
    }

    public void setNotice_no_read(String notice_no_read) {
        this.notice_no_read = notice_no_read;
    }

    public int getLevel_id() {
        return level_id;
    }

    public String getK_fans() {
        return k_fans;
    }

    public String getIs_member() {
        return is_member;
    }

    public String getIs_username_init() {
        return is_username_init;
    }
}
