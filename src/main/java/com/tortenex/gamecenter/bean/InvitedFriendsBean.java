/*
 * Read-only list of invited friends; each FriendsBean holds uid, usernick, avatar and reg_time as
 * strings, so reg_time needs parsing before any date comparison.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class InvitedFriendsBean {
    private List<FriendsBean> friends;

    public List<FriendsBean> getFriends() {
        return friends;
    }

    public static class FriendsBean {
        private String uid;
        private String usernick;
        private String avatar;
        private String reg_time;

        public String getUid() {
            return uid;
        }

        public String getUsernick() {
            return usernick;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getReg_time() {
            return reg_time;
        }
    }
}
