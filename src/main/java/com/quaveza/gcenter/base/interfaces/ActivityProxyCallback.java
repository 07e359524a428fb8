package com.quaveza.gcenter.base.interfaces;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Delivers a proxy's messages to its handleMessage on the main thread. The hosting activity
 * creates it and hands it to the proxy.
 */
public class ActivityProxyCallback {
    private final Handler handler;

    public ActivityProxyCallback(final Activity activity, final ActivityProxy proxy) {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                proxy.handleMessage(activity, msg);
            }
        };
    }

    public void sendEmptyMessage(int what, long delayMs) {
        handler.sendEmptyMessageDelayed(what, delayMs);
    }

    /**
     * Drops the messages not yet delivered.
     */
    public void clear() {
        handler.removeCallbacksAndMessages(null);
    }
}
