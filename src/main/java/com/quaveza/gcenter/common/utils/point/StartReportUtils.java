/*
 * Startup timing log. Each record is stamped with the milliseconds since startTime, which is set
 * at class load and reset by onAPPStart. Records build up in memory until the next onAPPStart.
 * Both methods are synchronized, so records written from several threads are neither lost nor
 * interleaved.
 */
package com.quaveza.gcenter.common.utils.point;

import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动打点：记录保存在内存中并输出日志
 */
public class StartReportUtils {
    private static final String TAG = "StartReport";
    private static final List<String> records = new ArrayList<>();
    /**
     * Set when the class loads, so records made before any onAPPStart are timed from that point.
     */
    private static long startTime = SystemClock.elapsedRealtime();

    /**
     * 应用启动：重新开始记录
     */
    public static synchronized void onAPPStart() {
        startTime = SystemClock.elapsedRealtime();
        records.clear();
    }

    /**
     * page/event/value, with the time since onAPPStart
     */
    public static synchronized void addRecord(String page, String event, String value) {
        // For example page "App", event "start" and value "1", 120 ms after start, give
        // "App|start|1|120ms"; a null part prints as "null".
        String record = page + "|" + event + "|" + value + "|" + (SystemClock.elapsedRealtime() - startTime) + "ms";
        records.add(record);
        Log.i(TAG, record);
    }
}
