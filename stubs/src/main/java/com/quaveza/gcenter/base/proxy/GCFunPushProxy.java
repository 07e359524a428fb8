// Stand-in for the GCenter push service (QkPush, not served): launching push only logs.
package com.quaveza.gcenter.base.proxy;

import android.app.Activity;
import android.util.Log;

public class GCFunPushProxy {
    private static final GCFunPushProxy INSTANCE = new GCFunPushProxy();

    public static GCFunPushProxy get() {
        return INSTANCE;
    }

    public void launchQkPush(Activity activity) {
        Log.i("GCFunPushProxy", "launchQkPush (stand-in, no push)");
    }
}
