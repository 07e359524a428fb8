// Stand-in for the GCenter splash-ad service (the ad SDK is not served): preloading the splash
// ad only logs, no ad is shown.
package com.quaveza.gcenter.common.manager;

import android.util.Log;

public class SplashAdController {
    private static final SplashAdController INSTANCE = new SplashAdController();

    public static SplashAdController getInstance() {
        return INSTANCE;
    }

    public void proLoadSplashAd() {
        Log.i("SplashAdController", "proLoadSplashAd (stand-in, no splash ad)");
    }
}
