/*
 * Sends ad event reports to the server. Callers pass an ad-type constant, an event constant, a
 * position id and an optional error text. Both result handlers are empty, so each report is
 * fire-and-forget and neither success nor failure reaches the caller.
 */
package org.cocos2dx.javascript.qtt;

import androidx.annotation.NonNull;

import cn.icetower.manage.api.HabityApi;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.basebiz.api.bean.EmptyData;

public class QttAdLogger {
    /**
     * Event names, passed as the second argument of sendQttAdReport.
     */
    public static final String EVENT_SHOW = "show";
    public static final String EVENT_CLICK = "click";
    public static final String EVENT_ERROR = "error";
    public static final String EVENT_SUCCESS = "success";

    /**
     * Ad-type values, passed as the first argument of sendQttAdReport.
     */
    public static final String ADVTYPE_DEEP_INSPIRE = "inspire";
    public static final String ADVTYPE_REWARD_VIDEO = "jlsp";
    public static final String ADVTYPE_SPLASH = "kp";
    public static final String ADVTYPE_SPECIAL_REWARD = "super";
    public static final String ADVTYPE_FEED = "feed";
    public static final String ADVTYPE_BANNER = "banner";
    public static final String ADVTYPE_CP = "cp";
    public static final String ADVTYPE_WITHDRAW="withdraw";
    /**
     * Returns at once. Error may be null, as the show report in QttVideoAdListener passes it.
     */
    public static void sendQttAdReport(String adv_type, String event, String posid, String error) {
        HabityApi.reportAd(adv_type, event, posid, error)
                .subscribe(new ApiResultObserver<ApiResponse<EmptyData>>(null,false) {
                    @Override
                    protected void onResult(@NonNull ApiResponse<EmptyData> data) {
                    }

                    @Override
                    protected void onError(@NonNull ApiException exception) {

                    }
                });
    }
}
