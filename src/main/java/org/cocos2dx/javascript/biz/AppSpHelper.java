/*
 * Stores whether the user accepted the agreement in a private preferences file, fetched afresh
 * through AppManager's application on each read and write. Accepting also starts the deferred SDK
 * set-up, while declining only records false.
 */
package org.cocos2dx.javascript.biz;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanrorex.basebiz.AppManager;

import org.cocos2dx.javascript.utils.FollowPrivacyHelper;

/**
 * App flags kept in SharedPreferences.
 */
public class AppSpHelper {

    private static final String SP_NAME = "app_sp";
    private static final String KEY_AGREEMENT_ACCEPTED = "agreement_accepted";

    private static SharedPreferences sp() {
        return AppManager.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isAgreementAccepted() {
        // A missing key reads as false, so a fresh install counts as not accepted.
        return sp().getBoolean(KEY_AGREEMENT_ACCEPTED, false);
    }

    /**
     * Accepting runs the SDK start-up that waited for the agreement.
     */
    public static void setAcceptAgreement(boolean accept) {
        // apply writes to disk later but updates the in-memory value at once, so
        // isAgreementAccepted sees the new value right away.
        sp().edit().putBoolean(KEY_AGREEMENT_ACCEPTED, accept).apply();
        if (accept) {
            // Runs on every call with true, including a repeated acceptance.
            FollowPrivacyHelper.initFollowPrivacy();
        }
    }
}
