/*
 * Static entry points for showing a reward video over an activity or an interstitial inside a
 * given container. Each passes its option and listener straight to the SDK singleton, and the
 * listener types are the app's own reporting listeners.
 */
package org.cocos2dx.javascript.qtt;

import android.app.Activity;
import android.view.ViewGroup;

import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.ads.options.InterActionAdOption;
import com.quaveza.gcenter.sdk.ads.options.RewardVideoOption;

/**
 * The app's ad calls, handed on to the SDK.
 */
public class QttAdHelper {

    public static void showRewardVideoAd(Activity activity, RewardVideoOption option, QttVideoAdListener listener) {
        GCenterSDK.getInstance().showRewardVideoAd(activity, option, listener);
    }

    public static void showInterstitial(ViewGroup container, InterActionAdOption option, QttInterstitialAdListener listener) {
        GCenterSDK.getInstance().showInterActionAd(container, option, listener);
    }
}
