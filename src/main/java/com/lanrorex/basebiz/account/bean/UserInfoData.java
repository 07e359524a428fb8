package com.lanrorex.basebiz.account.bean;

import java.io.Serializable;

/**
 * The signed-in user as the server returns it from a login.
 */
public class UserInfoData implements Serializable {
    private String uid;
    private String nickname;
    private String avatar;
    private String token;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getToken() {
        return token;
    }
}
