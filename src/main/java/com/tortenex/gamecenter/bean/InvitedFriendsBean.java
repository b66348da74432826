package com.tortenex.gamecenter.bean;

import java.util.List;

public class InvitedFriendsBean {
    private List<FriendsBean> friends;

    public List<FriendsBean> getFriends() {
        return friends;
    }

    public static class FriendsBean {
    }
}
