/*
 * Keeps the logged-in user as a process-wide singleton. On the first getInstance() it loads the
 * user once from the "account" SharedPreferences file. saveAccount writes the user back as JSON
 * and logOut removes it. Reads and writes of userInfo share the instance lock. After each change a
 * UserAccountEvent is posted on LiveEventBus, once the lock has been released.
 */
package com.lanrorex.basebiz.account;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.account.bean.UserAccountEvent;
import com.lanrorex.basebiz.account.bean.UserInfoData;

/**
 * Holds the logged-in user; it is kept as JSON in SharedPreferences so it survives restarts.
 */
public class AccountManager {
    private static final String SP_NAME = "account";
    private static final String KEY_USER = "user_info";

    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a reference to a partly constructed instance.
     */
    private static volatile AccountManager sInstance;

    private UserInfoData userInfo;

    private AccountManager() {
        // The "" default means nothing is stored. userInfo then stays null, and the manager starts
        // out logged out.
        String json = SPUtils.getInstance(SP_NAME).getString(KEY_USER, "");
        if (!TextUtils.isEmpty(json)) {
            userInfo = GsonUtils.fromJson(json, UserInfoData.class);
        }
    }

    public static AccountManager getInstance() {
        if (sInstance == null) {
            synchronized (AccountManager.class) {
                if (sInstance == null) {
                    sInstance = new AccountManager();
                }
            }
        }
        return sInstance;
    }

    public synchronized boolean isUserLogin() {
        // A stored user only counts as logged in when it carries a non-empty token.
        return userInfo != null && !TextUtils.isEmpty(userInfo.getToken());
    }

    /**
     * Never null: an empty UserInfoData when nobody is logged in.
     */
    public synchronized UserInfoData getAccountInfo() {
        return userInfo != null ? userInfo : new UserInfoData();
    }

    /**
     * A missing uid, whether nobody is logged in or the server sent none, becomes "" so callers
     * need no null check.
     */
    public String getUid() {
        String uid = getAccountInfo().getUid();
        return uid == null ? "" : uid;
    }

    public void saveAccount(UserInfoData data) {
        synchronized (this) {
            userInfo = data;
            SPUtils.getInstance(SP_NAME).put(KEY_USER, GsonUtils.toJson(data));
        }
        // The event is posted after the synchronized block ends, so its delivery never runs while
        // the manager's lock is held.
        LiveEventBus.get(UserAccountEvent.KEY).post(new UserAccountEvent(true));
    }

    public void logOut() {
        synchronized (this) {
            userInfo = null;
            SPUtils.getInstance(SP_NAME).remove(KEY_USER);
        }
        LiveEventBus.get(UserAccountEvent.KEY).post(new UserAccountEvent(false));
    }
}
