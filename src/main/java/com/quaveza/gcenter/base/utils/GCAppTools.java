/*
 * Reads the app's own version name and application meta-data through PackageManager, turning a
 * package lookup failure or a missing value into an empty string.
 */
package com.quaveza.gcenter.base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 应用信息工具
 */
public class GCAppTools {

    /**
     * 应用版本名，读取失败时为""
     */
    public static String getVersionName(Context context) {
        try {
            // The lookup uses the calling context's package name, so the result is this app's own
            // versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * application的meta-data值（文本形式），没有时为""
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Both an absent key and a key mapped to null fall through to the empty string.
            if (info.metaData != null && info.metaData.get(key) != null) {
                // Non-text meta-data comes back as its String.valueOf form; an integer 5, for
                // example, becomes "5".
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
