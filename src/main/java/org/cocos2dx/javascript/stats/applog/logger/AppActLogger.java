package org.cocos2dx.javascript.stats.applog.logger;

import androidx.annotation.NonNull;

import cn.icetower.manage.api.HabityApi;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.basebiz.api.bean.EmptyData;

import org.cocos2dx.javascript.stats.applog.constants.AppActConstants;

/**
 * User action log: each action is reported to the app's server, as QttAdLogger reports ad events.
 */
public class AppActLogger {

    /**
     * Reports under the app's action id (AppActConstants.ACT_ID). Nothing is queued, so immediately
     * changes nothing.
     */
    public static void portActionLog(String actEntryId, String materialId, String type, boolean immediately) {
        portActionLog(actEntryId, "", AppActConstants.ACT_ID, "", materialId, type);
    }

    /**
     * Fire-and-forget, as QttAdLogger.sendQttAdReport.
     */
    public static void portActionLog(String actEntryId, String subEntryId, String actId, String extra,
                                     String materialId, String type) {
        HabityApi.reportAction(actEntryId, subEntryId, actId, extra, materialId, type)
                .subscribe(new ApiResultObserver<ApiResponse<EmptyData>>(null, false) {
                    @Override
                    protected void onResult(@NonNull ApiResponse<EmptyData> data) {
                    }

                    @Override
                    protected void onError(@NonNull ApiException exception) {
                    }
                });
    }
}
