/*
 * Forwards an app event into the startup records under the page name "App", for example event
 * "start" and value "1".
 */
package com.quaveza.gcenter.common.utils;

import com.quaveza.gcenter.common.utils.point.StartReportUtils;

/**
 * 应用事件上报（记入启动打点）
 */
public class GBaseReport {

    public static void reportAppEvent(String event, String value) {
        StartReportUtils.addRecord("App", event, value);
    }
}
