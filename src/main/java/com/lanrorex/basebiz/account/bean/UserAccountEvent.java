package com.lanrorex.basebiz.account.bean;

/**
 * Posted on LiveEventBus under KEY when the user logs in or out.
 */
public class UserAccountEvent {
    public static final String KEY = "USER_ACCOUNT_EVENT";

    public boolean login;

    public UserAccountEvent(boolean login) {
        this.login = login;
    }
}
