// Stand-in for the ad SDK behind GCenterSDK's ad calls (not served). No ad is shown: each call
// answers through its callbacks in the order a real ad would, every step posted on the main
// thread; the reward steps wait for the game's request*ExtraReward answer.
package com.quaveza.gcenter.common.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.quaveza.gcenter.sdk.ads.listener.IExtraRewardListener;
import com.quaveza.gcenter.sdk.ads.listener.IInterActionAdListener;
import com.quaveza.gcenter.sdk.ads.listener.ISmallAmountWithdrawListener;
import com.quaveza.gcenter.sdk.ads.options.ExtraRewardResultOption;
import com.quaveza.gcenter.sdk.ads.options.FloatSpecialRewardOption;
import com.quaveza.gcenter.sdk.ads.options.InterActionAdOption;
import com.quaveza.gcenter.sdk.ads.options.RewardVideoOption;
import com.quaveza.gcenter.sdk.ads.options.SmallAmountWithDrawOption;
import com.quaveza.gcenter.sdk.impl.AdRewardVideoCallBackAdapter;

public class GCAdManager {
    private static final String TAG = "GCAdManager";
    private static final GCAdManager INSTANCE = new GCAdManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // The ads waiting for the game's reward answer.
    private AdRewardVideoCallBackAdapter pendingRewardVideo;
    private ISmallAmountWithdrawListener pendingWithdraw;
    private IExtraRewardListener pendingSpecialReward;

    public static GCAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * onAdLoadSuccess -> onAdShow -> onReward(1), then waits for requestRewardAdExtraReward.
     */
    public void showRewardVideoAd(Activity activity, RewardVideoOption option, final AdRewardVideoCallBackAdapter callBack) {
        pendingRewardVideo = callBack;
        mainHandler.post(() -> callBack.onAdLoadSuccess(0d));
        mainHandler.post(callBack::onAdShow);
        mainHandler.post(() -> callBack.onReward(1));
    }

    /**
     * onReward(0) -> onAdClose(reward granted).
     */
    public void requestRewardAdExtraReward(final ExtraRewardResultOption option) {
        final AdRewardVideoCallBackAdapter callBack = pendingRewardVideo;
        pendingRewardVideo = null;
        if (callBack == null) {
            return;
        }
        mainHandler.post(() -> callBack.onReward(0));
        mainHandler.post(() -> callBack.onAdClose(option.rewardResult == ExtraRewardResultOption.RESULT_SUCCESS));
    }

    public void showInterActionAd(ViewGroup container, InterActionAdOption option, final IInterActionAdListener listener) {
        mainHandler.post(listener::onAdLoadSuccess);
        mainHandler.post(listener::onADExposed);
    }

    /**
     * With an extra reward: extraRewardCallBack.onSuccess(), then the answer to
     * requestSmallAmountExtraReward; without: onComplete().
     */
    public void showSmallAmountWithdrawAd(Activity activity, final SmallAmountWithDrawOption option, final ISmallAmountWithdrawListener listener) {
        if (option.extraReward == 1 && option.extraRewardCallBack != null) {
            pendingWithdraw = listener;
            mainHandler.post(option.extraRewardCallBack::onSuccess);
        } else {
            mainHandler.post(listener::onComplete);
        }
    }

    /**
     * onComplete() when the extra reward was granted, else onFail().
     */
    public void requestSmallAmountExtraReward(ExtraRewardResultOption option) {
        final ISmallAmountWithdrawListener listener = pendingWithdraw;
        pendingWithdraw = null;
        if (listener != null) {
            mainHandler.post(option.rewardResult == ExtraRewardResultOption.RESULT_SUCCESS
                    ? listener::onComplete : listener::onFail);
        }
    }

    /**
     * listener.onSuccess(), then waits for requestFloatSpecialReward.
     */
    public void showFloatSpecialReward(Activity activity, FloatSpecialRewardOption option, final IExtraRewardListener listener) {
        pendingSpecialReward = listener;
        mainHandler.post(listener::onSuccess);
    }

    public void requestFloatSpecialReward(ExtraRewardResultOption option) {
        if (pendingSpecialReward != null) {
            pendingSpecialReward = null;
            Log.i(TAG, "float special reward result " + option.rewardResult + " " + option.specialRewardAmount);
        }
    }
}
