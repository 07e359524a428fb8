/*
 * Five callbacks for one interstitial ad, including two separate failure kinds that each carry a
 * message.
 */
package com.quaveza.gcenter.sdk.ads.listener;

/**
 * 插屏广告回调
 */
public interface IInterActionAdListener {
    void onAdLoadSuccess();

    void onADExposed();

    void onAdFailed(String msg);

    void onAdLoadFailure(String msg);

    void onAdClose();
}
