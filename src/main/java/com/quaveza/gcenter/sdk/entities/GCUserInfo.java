/*
 * Serializable holder of three strings set once in the constructor; with no setters, code holding
 * an instance cannot change it through its methods.
 */
package com.quaveza.gcenter.sdk.entities;

import java.io.Serializable;

/**
 * 登录成功后返回给游戏的用户信息
 */
public class GCUserInfo implements Serializable {
    private String openId;
    private String nickName;
    private String avatar;

    public GCUserInfo(String openId, String nickName, String avatar) {
        this.openId = openId;
        this.nickName = nickName;
        this.avatar = avatar;
    }

    public String getOpenId() {
        return openId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }
}
