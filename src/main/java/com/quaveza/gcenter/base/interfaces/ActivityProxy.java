package com.quaveza.gcenter.base.interfaces;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;

/**
 * Holds an activity's logic outside the activity class; the hosting activity forwards its
 * lifecycle here.
 */
public abstract class ActivityProxy {

    /**
     * Set by the hosting activity; sendEmptyMessage reaches handleMessage on the main thread.
     */
    protected ActivityProxyCallback activityProxyCallback;

    public void setActivityProxyCallback(ActivityProxyCallback callback) {
        activityProxyCallback = callback;
    }

    public void attachBaseContext(Activity activity, Context base) {
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    /**
     * Messages still queued are dropped, so none reaches a destroyed activity.
     */
    public void onDestroy(Activity activity) {
        if (activityProxyCallback != null) {
            activityProxyCallback.clear();
        }
    }

    public void handleMessage(Activity activity, Message msg) {
    }
}
