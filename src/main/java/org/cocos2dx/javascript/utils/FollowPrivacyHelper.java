/*
 * Holds back Umeng analytics setup and the MobSDK policy grant until AppSpHelper reports the
 * agreement as accepted. checkAndInit either runs the setup at once or parks it in a static
 * Runnable. initFollowPrivacy later runs the parked privacy task first, which may itself park the
 * Umeng task, and then runs that Umeng task. Each task field is nulled after it runs, so a
 * repeated call does nothing.
 */
package org.cocos2dx.javascript.utils;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.game.R;
import com.mob.MobSDK;
import com.umeng.commonsdk.UMConfigure;

import org.cocos2dx.javascript.biz.AppSpHelper;

public class FollowPrivacyHelper {

    private static boolean isNeedInitUm;
    private static Runnable sUmengInitTask;
    private static Runnable sPrivacyInitTask;

    public static final int DEVICE_PROBLEM = 2;
    public static final int DEVICE_OK = 1;

    /**
     * The device value picks which string resource supplies the Umeng key. doPrivacyInit always
     * passes DEVICE_OK.
     */
    private static void initUmeng(String channelIdForUmeng, int device) {
        String umengAppKey = "";
        if (device == DEVICE_OK) {
            umengAppKey = StringUtils.getString(R.string.umeng_appkey);
        }else if (device == DEVICE_PROBLEM){
            umengAppKey = StringUtils.getString(R.string.umeng_appkey_exception);
        }
        Log.i("umKey", "友盟key=" + umengAppKey);
        UMConfigure.setLogEnabled(false);
        UMConfigure.preInit(AppManager.getApp(), umengAppKey, channelIdForUmeng);
        UMConfigure.init(AppManager.getApp(), umengAppKey, channelIdForUmeng, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    public static void checkAndInit(final Context context, final String channelIdForUmeng) {
        if (AppSpHelper.isAgreementAccepted()) {
            doPrivacyInit(channelIdForUmeng);
        } else {
            // Deferred until the user accepts the agreement
            sPrivacyInitTask = new Runnable() {
                @Override
                public void run() {
                    doPrivacyInit(channelIdForUmeng);
                }
            };
        }
    }

    private static void doPrivacyInit(String channelIdForUmeng) {
        initUm(channelIdForUmeng, DEVICE_OK);
        MobSDK.submitPolicyGrantResult(true, null);
    }

    /**
     * Call this only after acceptance is stored. initUm checks acceptance again, and if it is
     * still missing, the Umeng task is parked again rather than run.
     */
    public static void initFollowPrivacy() {
        if (sPrivacyInitTask != null) {
            sPrivacyInitTask.run();
            sPrivacyInitTask = null;
        }
        if (sUmengInitTask != null) {
            sUmengInitTask.run();
            sUmengInitTask = null;
        }
    }

    private static void initUm(final String channelIdForUmeng, final int device) {
        if (AppSpHelper.isAgreementAccepted()) {
            initUmeng(channelIdForUmeng, device);
        } else {
            // The parked task calls initUm rather than initUmeng, so acceptance is checked again
            // when it finally runs.
            sUmengInitTask = new Runnable() {
                @Override
                public void run() {
                    initUm(channelIdForUmeng, device);
                }
            };
        }
    }

}
