package com.lanrorex.basebiz;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Gives the application and its version to code that has no context at hand.
 */
public class AppManager {

    public static Application getApp() {
        return Utils.getApp();
    }

    public static String getAppVersionName() {
        return AppUtils.getAppVersionName();
    }
}
