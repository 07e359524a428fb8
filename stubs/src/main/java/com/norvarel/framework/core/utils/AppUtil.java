// Stand-in for the platform SDK's com.norvarel.framework.core.utils.AppUtil (not served):
// only getDtu, which reads the "DTU" meta-data of the application.
package com.norvarel.framework.core.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppUtil {

    /**
     * The "DTU" meta-data as text ("" when there is none). A numeric value in the manifest
     * arrives as a number, so it is turned back into text.
     */
    public static String getDtu(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("DTU") != null) {
                return String.valueOf(info.metaData.get("DTU"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
