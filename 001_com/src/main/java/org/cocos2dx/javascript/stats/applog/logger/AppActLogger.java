package org.cocos2dx.javascript.stats.applog.logger;

import com.blankj.utilcode.util.LogUtils;

import org.cocos2dx.javascript.stats.applog.constants.AppActConstants;

/**
 * User action log: written to the log only.
 */
public class AppActLogger {

    private static final String TAG = "AppActLogger";

    /**
     * Logs under the app's action id (AppActConstants.ACT_ID). Nothing is queued, so immediately
     * changes nothing.
     */
    public static void portActionLog(String actEntryId, String materialId, String type, boolean immediately) {
        portActionLog(actEntryId, "", AppActConstants.ACT_ID, "", materialId, type);
    }

    public static void portActionLog(String actEntryId, String subEntryId, String actId, String extra,
                                     String materialId, String type) {
        LogUtils.dTag(TAG, "actentryid=" + actEntryId, "subentryid=" + subEntryId, "actid=" + actId,
                "extra=" + extra, "materialid=" + materialId, "type=" + type);
    }
}
